/*
 * Exposes the views of the item_route layout as final fields: a ConstraintLayout root, an icon
 * with its background image, and three text views. Either inflate overload inflates the layout and
 * passes its root to bind. bind finds the five children by id one after another and throws
 * NullPointerException naming the first missing one. The constructor itself performs no checks.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class ItemRouteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView routeIcon;

  @NonNull
  public final ImageView routeIconBackground;

  @NonNull
  public final TextView serviceInfo;

  @NonNull
  public final TextView title;

  public ItemRouteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull ImageView routeIcon, @NonNull ImageView routeIconBackground,
      @NonNull TextView serviceInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.routeIcon = routeIcon;
    this.routeIconBackground = routeIconBackground;
    this.serviceInfo = serviceInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to derive layout params. attachToParent is never
    // forwarded to the inflater, so the root is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.item_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is description, route_icon, route_icon_background, service_info, title. If
    // description and route_icon exist but route_icon_background does not, the break leaves id on
    // route_icon_background and the remaining lookups never run.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.route_icon;
      ImageView routeIcon = ViewBindings.findChildViewById(rootView, id);
      if (routeIcon == null) {
        break missingId;
      }

      id = R.id.route_icon_background;
      ImageView routeIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (routeIconBackground == null) {
        break missingId;
      }

      id = R.id.service_info;
      TextView serviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException at this cast rather than the
      // missing-view error.
      return new ItemRouteBinding((ConstraintLayout) rootView, description, routeIcon,
          routeIconBackground, serviceInfo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_new_profile_item layout by inflating its views directly into a required parent,
 * which becomes the binding root. bind then requires four children, found by id in this order:
 * description, icon, new_profile_item_container and title. The first one absent aborts with its
 * resource name, so a returned binding always has all four set.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class ViewNewProfileItemBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or the view passed to bind; the layout's own container is
   * newProfileItemContainer.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout newProfileItemContainer;

  @NonNull
  public final TextView title;

  public ViewNewProfileItemBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull ConstraintLayout newProfileItemContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.newProfileItemContainer = newProfileItemContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the attach target and the view bind searches, so null is rejected up
    // front with a NullPointerException.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes inflate attach the layout's views to parent and return parent, so the
    // return value is not needed.
    inflater.inflate(R.layout.view_new_profile_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNewProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.new_profile_item_container;
      ConstraintLayout newProfileItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (newProfileItemContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewNewProfileItemBinding(rootView, description, icon, newProfileItemContainer,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the icon and title inside the item_app_option layout. Both inflate
 * overloads inflate the layout and pass its root to bind, which can also be called directly on a
 * view inflated elsewhere. bind looks up every required child before constructing, so a returned
 * binding never holds a missing view.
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

public final class ItemAppOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appOptionIcon;

  @NonNull
  public final TextView appOptionTitle;

  public ItemAppOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appOptionIcon,
      @NonNull TextView appOptionTitle) {
    this.rootView = rootView;
    this.appOptionIcon = appOptionIcon;
    this.appOptionTitle = appOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, while still letting parent supply layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.item_app_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its ID in id, so a break leaves id naming the first absent child:
    // with the icon found and the title absent, the thrown message names app_option_title.
    missingId: {
      id = R.id.app_option_icon;
      ImageView appOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (appOptionIcon == null) {
        break missingId;
      }

      id = R.id.app_option_title;
      TextView appOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (appOptionTitle == null) {
        break missingId;
      }

      return new ItemAppOptionBinding((ConstraintLayout) rootView, appOptionIcon, appOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

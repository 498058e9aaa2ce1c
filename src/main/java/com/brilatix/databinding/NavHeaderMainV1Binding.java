/*
 * Binds the first drawer header layout: a ConstraintLayout root with a close button, an icon, a
 * title and a description. inflate builds the tree and bind resolves the four children by id. bind
 * reuses the root as drawerHeader. The first missing child stops bind with a NullPointerException
 * carrying that id's resource name, so no holder is built with an absent view.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brilatix.R;

public final class NavHeaderMainV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton drawerCloseButton;

  /**
   * Refers to the root view itself, so it and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout drawerHeader;

  @NonNull
  public final TextView drawerHeaderDescription;

  @NonNull
  public final ShapeableImageView drawerHeaderIcon;

  @NonNull
  public final TextView drawerHeaderTitle;

  public NavHeaderMainV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton drawerCloseButton, @NonNull ConstraintLayout drawerHeader,
      @NonNull TextView drawerHeaderDescription, @NonNull ShapeableImageView drawerHeaderIcon,
      @NonNull TextView drawerHeaderTitle) {
    this.rootView = rootView;
    this.drawerCloseButton = drawerCloseButton;
    this.drawerHeader = drawerHeader;
    this.drawerHeaderDescription = drawerHeaderDescription;
    this.drawerHeaderIcon = drawerHeaderIcon;
    this.drawerHeaderTitle = drawerHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainV1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups go drawer_close_button, drawer_header_description, drawer_header_icon,
    // drawer_header_title. If the close button is found but the description is not, id holds
    // R.id.drawer_header_description and the icon and title are never searched.
    missingId: {
      id = R.id.drawer_close_button;
      ImageButton drawerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerCloseButton == null) {
        break missingId;
      }

      // Taken from the root between lookups without setting id, so a wrong root type throws
      // ClassCastException here rather than a missing-view error.
      ConstraintLayout drawerHeader = (ConstraintLayout) rootView;

      id = R.id.drawer_header_description;
      TextView drawerHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderDescription == null) {
        break missingId;
      }

      id = R.id.drawer_header_icon;
      ShapeableImageView drawerHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderIcon == null) {
        break missingId;
      }

      id = R.id.drawer_header_title;
      TextView drawerHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderTitle == null) {
        break missingId;
      }

      // The root is cast once more for rootView, giving the same object already stored in
      // drawerHeader.
      return new NavHeaderMainV1Binding((ConstraintLayout) rootView, drawerCloseButton, drawerHeader,
          drawerHeaderDescription, drawerHeaderIcon, drawerHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

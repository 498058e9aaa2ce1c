/*
 * Binds the content_address layout to typed view references: an address text, a directions text, a
 * location icon, an open-in-maps text, and the root ConstraintLayout, exposed twice as rootView
 * and addressBlockRoot. inflate inflates the layout, attaches it when asked and then calls bind;
 * bind checks the four child IDs in order and stops at the first missing one, throwing with its
 * resource name.
 */
package com.brilatix.orderahead.databinding;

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

import com.brilatix.orderahead.R;

public final class ContentAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout addressBlockRoot;

  @NonNull
  public final TextView directions;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView openInMaps;

  public ContentAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ConstraintLayout addressBlockRoot, @NonNull TextView directions,
      @NonNull ImageView locationIcon, @NonNull TextView openInMaps) {
    this.rootView = rootView;
    this.address = address;
    this.addressBlockRoot = addressBlockRoot;
    this.directions = directions;
    this.locationIcon = locationIcon;
    this.openInMaps = openInMaps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, so root is the layout root that bind casts rather than the
    // parent.
    View root = inflater.inflate(R.layout.content_address, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so if several views are absent the message names the first
    // missing one of address, directions, location_icon and open_in_maps.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it cannot be missing and is the same
      // object as rootView.
      ConstraintLayout addressBlockRoot = (ConstraintLayout) rootView;

      id = R.id.directions;
      TextView directions = ViewBindings.findChildViewById(rootView, id);
      if (directions == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.open_in_maps;
      TextView openInMaps = ViewBindings.findChildViewById(rootView, id);
      if (openInMaps == null) {
        break missingId;
      }

      // Both the root and addressBlockRoot arguments hold the same view, so changes made through
      // either field affect one layout.
      return new ContentAddressBinding((ConstraintLayout) rootView, address, addressBlockRoot,
          directions, locationIcon, openInMaps);
    }
    // id still holds the ID of the lookup that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

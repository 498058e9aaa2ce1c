/*
 * Binds the item_building_v1 layout, holding its address and name text and a check icon under a
 * ConstraintLayout root. inflate builds the layout and forwards the root to bind, which resolves
 * each child before constructing the binding.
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

public final class ItemBuildingV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView name;

  /**
   * Parameters come in the order checkIcon, address, name, rootView, unlike the field order;
   * callers must follow this order, and because address and name are both TextView, swapping them
   * still compiles.
   */
  public ItemBuildingV1Binding(@NonNull ImageView checkIcon, @NonNull TextView address,
      @NonNull TextView name, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.address = address;
    this.checkIcon = checkIcon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root, with addView below doing any attaching.
    View root = inflater.inflate(R.layout.item_building_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run address, check_icon, name with id set before each; if address and check_icon
    // exist but name does not, id is R.id.name when the NullPointerException is built.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemBuildingV1Binding(checkIcon, address, name, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_building_main_selector_v1 layout, whose only required child is the building name
 * text under a ConstraintLayout root. inflate builds the layout and passes its root to bind, which
 * can also wrap a view inflated elsewhere.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class ItemBuildingMainSelectorV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView buildingName;

  public ItemBuildingMainSelectorV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buildingName) {
    this.rootView = rootView;
    this.buildingName = buildingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingMainSelectorV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingMainSelectorV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the item root, not parent; attaching, if
    // asked for, happens with addView.
    View root = inflater.inflate(R.layout.item_building_main_selector_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingMainSelectorV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, reaching the throw always means building_name was not found below the
    // root, and id already holds that ID for the message.
    missingId: {
      id = R.id.building_name;
      TextView buildingName = ViewBindings.findChildViewById(rootView, id);
      if (buildingName == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given view's top is not a
      // ConstraintLayout.
      return new ItemBuildingMainSelectorV1Binding((ConstraintLayout) rootView, buildingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

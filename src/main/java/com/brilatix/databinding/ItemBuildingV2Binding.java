/*
 * Binds the item_building_v2 layout: a ShapeableImageView, two plain views named for selection,
 * and a name text under a ConstraintLayout root. It matches the main-selector v2 binding minus the
 * container field. inflate passes the inflated root to bind, which requires all four children and
 * names the first missing one in its exception.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.brilatix.R;

public final class ItemBuildingV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView buildingImage;

  @NonNull
  public final View buildingImageSelectedStroke;

  @NonNull
  public final TextView name;

  @NonNull
  public final View selectedBuildingMark;

  public ItemBuildingV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView buildingImage, @NonNull View buildingImageSelectedStroke,
      @NonNull TextView name, @NonNull View selectedBuildingMark) {
    this.rootView = rootView;
    this.buildingImage = buildingImage;
    this.buildingImageSelectedStroke = buildingImageSelectedStroke;
    this.name = name;
    this.selectedBuildingMark = selectedBuildingMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item layout; when attachToParent is true
    // it is added to parent by hand afterwards.
    View root = inflater.inflate(R.layout.item_building_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in the order building_image, building_image_selected_stroke, name,
    // selected_building_mark, and id is updated before each; for a layout missing only
    // selected_building_mark, the first three succeed and the message names that fourth ID.
    missingId: {
      id = R.id.building_image;
      ShapeableImageView buildingImage = ViewBindings.findChildViewById(rootView, id);
      if (buildingImage == null) {
        break missingId;
      }

      id = R.id.building_image_selected_stroke;
      View buildingImageSelectedStroke = ViewBindings.findChildViewById(rootView, id);
      if (buildingImageSelectedStroke == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selected_building_mark;
      View selectedBuildingMark = ViewBindings.findChildViewById(rootView, id);
      if (selectedBuildingMark == null) {
        break missingId;
      }

      // The unchecked cast requires a ConstraintLayout at the layout's top.
      return new ItemBuildingV2Binding((ConstraintLayout) rootView, buildingImage,
          buildingImageSelectedStroke, name, selectedBuildingMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

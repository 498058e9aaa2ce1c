/*
 * Binds the item_building_main_selector_v2 layout: a ShapeableImageView, two plain views named for
 * selection state, and a name text. buildingItemContainer is not looked up but is the root itself,
 * so it and rootView are the same object. inflate hands the inflated root to bind, which checks
 * the four children in order and throws naming the first missing one.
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

public final class ItemBuildingMainSelectorV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView buildingImage;

  @NonNull
  public final View buildingImageSelectedStroke;

  /**
   * Same object as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout buildingItemContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final View selectedBuildingMark;

  public ItemBuildingMainSelectorV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView buildingImage, @NonNull View buildingImageSelectedStroke,
      @NonNull ConstraintLayout buildingItemContainer, @NonNull TextView name,
      @NonNull View selectedBuildingMark) {
    this.rootView = rootView;
    this.buildingImage = buildingImage;
    this.buildingImageSelectedStroke = buildingImageSelectedStroke;
    this.buildingItemContainer = buildingItemContainer;
    this.name = name;
    this.selectedBuildingMark = selectedBuildingMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingMainSelectorV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingMainSelectorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root; addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.item_building_main_selector_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingMainSelectorV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run building_image, building_image_selected_stroke, name, selected_building_mark,
    // each setting id first; with the first two present and name absent, id is R.id.name at the
    // throw and the mark is never searched.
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

      // The container is the root itself rather than a child, so it comes from a cast with no null
      // check; findChildViewById searches only the root's descendants and would not match
      // rootView.
      ConstraintLayout buildingItemContainer = (ConstraintLayout) rootView;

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

      return new ItemBuildingMainSelectorV2Binding((ConstraintLayout) rootView, buildingImage,
          buildingImageSelectedStroke, buildingItemContainer, name, selectedBuildingMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

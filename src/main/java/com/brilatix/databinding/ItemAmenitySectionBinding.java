/*
 * Binds the item_amenity_section layout, a ConstraintLayout root holding a RecyclerView and a
 * TextView, and exposes both children as final fields. inflate builds the tree and passes its root
 * to bind, which looks up amenities_list and then title. bind constructs the binding only if both
 * exist and otherwise throws a NullPointerException carrying the first missing resource name.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class ItemAmenitySectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView amenitiesList;

  @NonNull
  public final TextView title;

  public ItemAmenitySectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView amenitiesList, @NonNull TextView title) {
    this.rootView = rootView;
    this.amenitiesList = amenitiesList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmenitySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmenitySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which the next step adds
    // to parent when requested.
    View root = inflater.inflate(R.layout.item_amenity_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmenitySectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early at the first null lookup, leaving id set to that lookup's id;
    // if amenities_list is absent, title is never searched.
    missingId: {
      id = R.id.amenities_list;
      RecyclerView amenitiesList = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout.
      return new ItemAmenitySectionBinding((ConstraintLayout) rootView, amenitiesList, title);
    }
    // Converts the id to its resource name for the message; only reached after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

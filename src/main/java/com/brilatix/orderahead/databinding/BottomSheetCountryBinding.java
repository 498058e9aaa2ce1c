/*
 * Binds the bottom_sheet_country layout to typed references for its root ConstraintLayout, a
 * WheelPicker and a DefaultProgressView. Both inflate overloads end in bind, which looks up each
 * child by ID and throws if one is absent, so a binding object exists only when every view was
 * found.
 */
package com.brilatix.orderahead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.brilatix.core.modules.components.DefaultProgressView;
import com.brilatix.orderahead.R;

public final class BottomSheetCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WheelPicker countryPicker;

  @NonNull
  public final DefaultProgressView progress;

  public BottomSheetCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelPicker countryPicker, @NonNull DefaultProgressView progress) {
    this.rootView = rootView;
    this.countryPicker = countryPicker;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout parameters; attaching
    // separately below keeps root as the layout's own root, which bind needs, instead of the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.bottom_sheet_country, parent, false);
    // parent is dereferenced here, so passing true with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCountryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // missing, so the single throw below can report it.
    missingId: {
      id = R.id.country_picker;
      WheelPicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.progress;
      DefaultProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BottomSheetCountryBinding((ConstraintLayout) rootView, countryPicker, progress);
    }
    // Reached only through a break; converts the numeric ID into its resource name so the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

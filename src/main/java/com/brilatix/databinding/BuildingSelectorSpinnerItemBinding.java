/*
 * Wraps the building_selector_spinner_item layout, whose root is itself the TextView. bind casts
 * the given view once and stores it both as rootTextView and as text1, so both fields always refer
 * to the same object.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilatix.R;

public final class BuildingSelectorSpinnerItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootTextView;

  @NonNull
  public final TextView text1;

  public BuildingSelectorSpinnerItemBinding(@NonNull TextView rootTextView,
      @NonNull TextView text1) {
    this.rootTextView = rootTextView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootTextView;
  }

  @NonNull
  public static BuildingSelectorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildingSelectorSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.building_selector_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuildingSelectorSpinnerItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected here, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done. A root that is not a TextView fails this cast with a
    // ClassCastException.
    TextView text1 = (TextView) rootView;
    return new BuildingSelectorSpinnerItemBinding((TextView) rootView, text1);
  }
}

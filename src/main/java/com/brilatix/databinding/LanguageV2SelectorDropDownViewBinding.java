/*
 * Binds a layout whose root is itself a TextView, the drop-down row of the language selector. With
 * no children to look up, bind only null-checks and casts the root. A missing-id message can never
 * arise here, and text1 is simply another name for the root.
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

public final class LanguageV2SelectorDropDownViewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text1;

  public LanguageV2SelectorDropDownViewBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageV2SelectorDropDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageV2SelectorDropDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_v2_selector_drop_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageV2SelectorDropDownViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time; this check fails early with the
    // message "rootView" instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView hold the same TextView; a root of any other type throws
    // ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new LanguageV2SelectorDropDownViewBinding((TextView) rootView, text1);
  }
}

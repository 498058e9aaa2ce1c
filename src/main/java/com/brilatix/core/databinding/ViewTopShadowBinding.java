/*
 * Wraps the view_top_shadow layout without child fields. inflate attaches the layout to the given
 * parent and binds that parent, so getRoot returns the caller's container.
 */
package com.brilatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brilatix.core.R;

public final class ViewTopShadowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewTopShadowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopShadowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast, using the parameter name as the message, when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_top_shadow, parent);
    // Binds the parent rather than an inflated view, because inflate with a non-null parent has
    // already attached the layout to it.
    return bind(parent);
  }

  @NonNull
  public static ViewTopShadowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view is accepted, since no children are looked up.
    return new ViewTopShadowBinding(rootView);
  }
}

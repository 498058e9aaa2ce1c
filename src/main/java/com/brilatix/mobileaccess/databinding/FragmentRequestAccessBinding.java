/*
 * Gives typed access to the fragment_request_access layout, whose root is a NestedScrollView
 * holding the request_access button and the request_access_text label. Inflating goes through
 * bind, which requires both children and otherwise throws a NullPointerException naming the
 * missing ID.
 */
package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.mobileaccess.R;

public final class FragmentRequestAccessBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button requestAccess;

  @NonNull
  public final TextView requestAccessText;

  /**
   * Stores the views unchecked; the presence checks happen only in bind.
   */
  public FragmentRequestAccessBinding(@NonNull NestedScrollView rootView,
      @NonNull Button requestAccess, @NonNull TextView requestAccessText) {
    this.rootView = rootView;
    this.requestAccess = requestAccess;
    this.requestAccessText = requestAccessText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent afterwards only when attachToParent is true, so a null
    // parent is allowed only when it is false.
    View root = inflater.inflate(R.layout.fragment_request_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestAccessBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; the first missing one is reported by its ID.
    int id;
    // request_access is tried first, so a layout missing both children reports only
    // request_access.
    missingId: {
      id = R.id.request_access;
      Button requestAccess = ViewBindings.findChildViewById(rootView, id);
      if (requestAccess == null) {
        break missingId;
      }

      id = R.id.request_access_text;
      TextView requestAccessText = ViewBindings.findChildViewById(rootView, id);
      if (requestAccessText == null) {
        break missingId;
      }

      // Only reached when both lookups succeed; the cast needs the root to be a NestedScrollView.
      return new FragmentRequestAccessBinding((NestedScrollView) rootView, requestAccess,
          requestAccessText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_local_logger layout, a ConstraintLayout root with a RecyclerView stored as
 * accessSdk, a title TextView and a Toolbar. inflate builds the root and calls bind, which
 * resolves the three children by id in that order and throws a NullPointerException naming the
 * first absent one.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class FragmentLocalLoggerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accessSdk;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  public FragmentLocalLoggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accessSdk, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accessSdk = accessSdk;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalLoggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and lets the parent supply only layout parameters, then adds the root with
   * addView when attachToParent is true; that branch needs a non-null parent.
   */
  @NonNull
  public static FragmentLocalLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_local_logger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when access_sdk, title and toolbar are all found under the root and the root
   * itself is a ConstraintLayout. A root missing both title and toolbar is reported as missing
   * title, since title is checked first.
   */
  @NonNull
  public static FragmentLocalLoggerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.access_sdk;
      RecyclerView accessSdk = ViewBindings.findChildViewById(rootView, id);
      if (accessSdk == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLocalLoggerBinding((ConstraintLayout) rootView, accessSdk, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three views of the fragment_office_capacity_policies layout (a policy details text, a
 * title and a toolbar) to final fields. inflate inflates the layout and passes its root to bind.
 * bind finds policy_details, title and toolbar in that order and throws a NullPointerException
 * naming the first one that is absent; the constructor just stores the results.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class FragmentGarvaRelPoliciesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView policyDetails;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  public FragmentGarvaRelPoliciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView policyDetails, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.policyDetails = policyDetails;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGarvaRelPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarvaRelPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attachment happens only through the explicit addView
    // below, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_office_capacity_policies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarvaRelPoliciesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the break carries the failing ID out of the block; a
    // missing title, for instance, leaves id equal to R.id.title.
    missingId: {
      id = R.id.policy_details;
      TextView policyDetails = ViewBindings.findChildViewById(rootView, id);
      if (policyDetails == null) {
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

      // The root is cast to ConstraintLayout, which must match the layout's root element, or a
      // ClassCastException follows.
      return new FragmentGarvaRelPoliciesBinding((ConstraintLayout) rootView, policyDetails,
          title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

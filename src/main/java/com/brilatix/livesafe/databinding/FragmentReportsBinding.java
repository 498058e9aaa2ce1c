/*
 * Binds the fragment_reports layout to typed fields: a RecyclerView plus the views of an empty
 * state, two description lines, an icon, a title and a ConstraintLayout Group. inflate builds the
 * layout, attaches it to a parent on request, and passes the root to bind. bind checks all six ids
 * in a fixed order and returns a binding only when each one resolves. Otherwise it throws a
 * NullPointerException that names the first missing id. Because every field is filled before
 * construction, a caller never sees a partly bound instance.
 */
package com.brilatix.livesafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.livesafe.R;

public final class FragmentReportsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView noActivityFoundDescriptionLine1;

  @NonNull
  public final TextView noActivityFoundDescriptionLine2;

  /**
   * A ConstraintLayout Group applies visibility changes to the views it references as a set; it is
   * still a View, so bind finds it by id like any other child.
   */
  @NonNull
  public final Group noActivityFoundGroup;

  @NonNull
  public final ImageView noActivityFoundIcon;

  @NonNull
  public final TextView noActivityFoundTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noActivityFoundDescriptionLine1,
      @NonNull TextView noActivityFoundDescriptionLine2, @NonNull Group noActivityFoundGroup,
      @NonNull ImageView noActivityFoundIcon, @NonNull TextView noActivityFoundTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noActivityFoundDescriptionLine1 = noActivityFoundDescriptionLine1;
    this.noActivityFoundDescriptionLine2 = noActivityFoundDescriptionLine2;
    this.noActivityFoundGroup = noActivityFoundGroup;
    this.noActivityFoundIcon = noActivityFoundIcon;
    this.noActivityFoundTitle = noActivityFoundTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout's root, which bind needs; a later
    // addView attaches it. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves the block with id set to the failing lookup; a full pass ends in the return,
    // so the code after the block runs only on failure.
    missingId: {
      id = R.id.no_activity_found_description_line1;
      TextView noActivityFoundDescriptionLine1 = ViewBindings.findChildViewById(rootView, id);
      if (noActivityFoundDescriptionLine1 == null) {
        break missingId;
      }

      id = R.id.no_activity_found_description_line2;
      TextView noActivityFoundDescriptionLine2 = ViewBindings.findChildViewById(rootView, id);
      if (noActivityFoundDescriptionLine2 == null) {
        break missingId;
      }

      id = R.id.no_activity_found_group;
      // The group is required like the plain views, so a layout without it fails to bind.
      Group noActivityFoundGroup = ViewBindings.findChildViewById(rootView, id);
      if (noActivityFoundGroup == null) {
        break missingId;
      }

      id = R.id.no_activity_found_icon;
      ImageView noActivityFoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (noActivityFoundIcon == null) {
        break missingId;
      }

      id = R.id.no_activity_found_title;
      TextView noActivityFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (noActivityFoundTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only after all six views resolve; the cast throws ClassCastException unless the root
      // is a ConstraintLayout.
      return new FragmentReportsBinding((ConstraintLayout) rootView, noActivityFoundDescriptionLine1,
          noActivityFoundDescriptionLine2, noActivityFoundGroup, noActivityFoundIcon,
          noActivityFoundTitle, recyclerView);
    }
    // The numeric id is mapped back to its resource name so the exception identifies the view in
    // layout terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

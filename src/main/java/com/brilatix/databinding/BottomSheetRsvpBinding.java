/*
 * Binds the bottom_sheet_rsvp layout. It holds an RSVP title, a description, an action button, two
 * cancel texts, and a progress group made of a progress view, its text and an inner
 * ConstraintLayout. inflate creates the tree, detached or attached as requested, and bind fills
 * the eight child fields by id, stopping at the first id that is not found. getRoot returns the
 * outer ConstraintLayout handed to bind, not the inner progressLayout.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;
import com.brilatix.core.modules.components.DefaultProgressView;

public final class BottomSheetRsvpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DefaultProgressView fullScreenProgress;

  @NonNull
  public final TextView fullScreenProgressText;

  /**
   * A second ConstraintLayout inside the root, found by its own id. It is a separate view from
   * rootLayout even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final AppCompatButton rsvpActionButton;

  @NonNull
  public final TextView rsvpCancel;

  @NonNull
  public final TextView rsvpCancelPrevious;

  @NonNull
  public final TextView rsvpDescription;

  /**
   * Declared as AppCompatTextView, so the layout must use that class or a subclass for rsvp_title,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView rsvpTitle;

  public BottomSheetRsvpBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull DefaultProgressView fullScreenProgress,
      @NonNull TextView fullScreenProgressText, @NonNull ConstraintLayout progressLayout,
      @NonNull AppCompatButton rsvpActionButton, @NonNull TextView rsvpCancel,
      @NonNull TextView rsvpCancelPrevious, @NonNull TextView rsvpDescription,
      @NonNull AppCompatTextView rsvpTitle) {
    this.rootLayout = rootLayout;
    this.fullScreenProgress = fullScreenProgress;
    this.fullScreenProgressText = fullScreenProgressText;
    this.progressLayout = progressLayout;
    this.rsvpActionButton = rsvpActionButton;
    this.rsvpCancel = rsvpCancel;
    this.rsvpCancelPrevious = rsvpCancelPrevious;
    this.rsvpDescription = rsvpDescription;
    this.rsvpTitle = rsvpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomSheetRsvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses the parent for layout params. The addView
    // below does the attaching, and it throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_rsvp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRsvpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The progress views are checked first, then the rsvp_ ids. A layout lacking both
      // progress_layout and rsvp_title therefore reports progress_layout.
      id = R.id.full_screen_progress;
      DefaultProgressView fullScreenProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenProgress == null) {
        break missingId;
      }

      id = R.id.full_screen_progress_text;
      TextView fullScreenProgressText = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenProgressText == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      // The generic lookup casts to the declared type. A view with this id that is not a
      // ConstraintLayout throws a ClassCastException rather than reaching the missing-id path.
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rsvp_action_button;
      AppCompatButton rsvpActionButton = ViewBindings.findChildViewById(rootView, id);
      if (rsvpActionButton == null) {
        break missingId;
      }

      id = R.id.rsvp_cancel;
      TextView rsvpCancel = ViewBindings.findChildViewById(rootView, id);
      if (rsvpCancel == null) {
        break missingId;
      }

      id = R.id.rsvp_cancel_previous;
      TextView rsvpCancelPrevious = ViewBindings.findChildViewById(rootView, id);
      if (rsvpCancelPrevious == null) {
        break missingId;
      }

      id = R.id.rsvp_description;
      TextView rsvpDescription = ViewBindings.findChildViewById(rootView, id);
      if (rsvpDescription == null) {
        break missingId;
      }

      id = R.id.rsvp_title;
      AppCompatTextView rsvpTitle = ViewBindings.findChildViewById(rootView, id);
      if (rsvpTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type fails here only after all eight children
      // were found.
      return new BottomSheetRsvpBinding((ConstraintLayout) rootView, fullScreenProgress,
          fullScreenProgressText, progressLayout, rsvpActionButton, rsvpCancel, rsvpCancelPrevious,
          rsvpDescription, rsvpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the no-connection dialog layout to typed fields: a ConstraintLayout root with body, retry
 * button and title TextViews, a logo ImageView and a DefaultProgressView. inflate creates a
 * detached root and optionally adds it to a parent before bind runs. bind requires all five
 * children, checked in field order, and returns a binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first child it could not find.
 */
package com.brilatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.core.R;
import com.brilatix.core.modules.components.DefaultProgressView;

public final class FragmentNoConnectionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final DefaultProgressView dialogFullScreenProgress;

  @NonNull
  public final ImageView dialogOptionalLogo;

  @NonNull
  public final TextView dialogRetryButton;

  @NonNull
  public final TextView dialogTitle;

  public FragmentNoConnectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBody, @NonNull DefaultProgressView dialogFullScreenProgress,
      @NonNull ImageView dialogOptionalLogo, @NonNull TextView dialogRetryButton,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBody = dialogBody;
    this.dialogFullScreenProgress = dialogFullScreenProgress;
    this.dialogOptionalLogo = dialogOptionalLogo;
    this.dialogRetryButton = dialogRetryButton;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoConnectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent is false and no addView happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoConnectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_no_connection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoConnectionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Checks run body, progress, logo, retry button, then title. If the layout lacks only the
    // retry button, the first three lookups pass, id becomes the retry button id, and that name
    // appears in the exception.
    missingId: {
      id = R.id.dialog_body;
      TextView dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialog_full_screen_progress;
      DefaultProgressView dialogFullScreenProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullScreenProgress == null) {
        break missingId;
      }

      // The logo is checked like every other child, so a layout without it makes bind throw rather
      // than leave the field null.
      id = R.id.dialog_optional_logo;
      ImageView dialogOptionalLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogOptionalLogo == null) {
        break missingId;
      }

      id = R.id.dialog_retry_button;
      TextView dialogRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogRetryButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws a
      // ClassCastException here.
      return new FragmentNoConnectionDialogBinding((ConstraintLayout) rootView, dialogBody,
          dialogFullScreenProgress, dialogOptionalLogo, dialogRetryButton, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the bottom_sheet_environment_selection layout onto ten child fields plus its root
 * ConstraintLayout. The children are texts for the title, body, header and a reset link, a close
 * image, a confirmation button, a Material text input field and its layout, a state indicator view
 * and a progress view. inflate produces the view tree, and bind resolves every child by id in one
 * pass. A binding is returned only when all ten are found. The fields are final and set once in
 * the constructor, so a binding always refers to the views of the tree it was built from.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brilatix.R;
import com.brilatix.core.modules.components.DefaultProgressView;

public final class BottomSheetEnvironmentSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView environmentBody;

  /**
   * Typed as a plain View, so the layout may use any widget for this id, and callers get only View
   * methods.
   */
  @NonNull
  public final View environmentBottomSheetStateIndicator;

  @NonNull
  public final ImageView environmentCloseButton;

  @NonNull
  public final AppCompatButton environmentConfirmationButton;

  @NonNull
  public final TextView environmentIdHeader;

  /**
   * The input field and its layout are bound separately. bind only checks that both ids exist
   * under the root, not that the field sits inside the layout.
   */
  @NonNull
  public final TextInputEditText environmentIdInputField;

  @NonNull
  public final TextInputLayout environmentIdInputLayout;

  @NonNull
  public final TextView environmentResetLink;

  @NonNull
  public final TextView environmentTitle;

  /**
   * Uses the same full_screen_progress id as the RSVP sheet binding. Ids are app-wide, but each
   * bind searches only below the root it is given.
   */
  @NonNull
  public final DefaultProgressView fullScreenProgress;

  public BottomSheetEnvironmentSelectionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView environmentBody, @NonNull View environmentBottomSheetStateIndicator,
      @NonNull ImageView environmentCloseButton,
      @NonNull AppCompatButton environmentConfirmationButton,
      @NonNull TextView environmentIdHeader,
      @NonNull TextInputEditText environmentIdInputField,
      @NonNull TextInputLayout environmentIdInputLayout,
      @NonNull TextView environmentResetLink, @NonNull TextView environmentTitle,
      @NonNull DefaultProgressView fullScreenProgress) {
    this.rootLayout = rootLayout;
    this.environmentBody = environmentBody;
    this.environmentBottomSheetStateIndicator = environmentBottomSheetStateIndicator;
    this.environmentCloseButton = environmentCloseButton;
    this.environmentConfirmationButton = environmentConfirmationButton;
    this.environmentIdHeader = environmentIdHeader;
    this.environmentIdInputField = environmentIdInputField;
    this.environmentIdInputLayout = environmentIdInputLayout;
    this.environmentResetLink = environmentResetLink;
    this.environmentTitle = environmentTitle;
    this.fullScreenProgress = fullScreenProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomSheetEnvironmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEnvironmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params at this step. Attachment is left to
    // the next lines, where attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_environment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEnvironmentSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and the block exits at the first null. If
      // environment_close_button and full_screen_progress are both missing, the exception names
      // environment_close_button.
      id = R.id.environment_body;
      TextView environmentBody = ViewBindings.findChildViewById(rootView, id);
      if (environmentBody == null) {
        break missingId;
      }

      id = R.id.environment_bottom_sheet_state_indicator;
      View environmentBottomSheetStateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (environmentBottomSheetStateIndicator == null) {
        break missingId;
      }

      id = R.id.environment_close_button;
      ImageView environmentCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (environmentCloseButton == null) {
        break missingId;
      }

      id = R.id.environment_confirmation_button;
      AppCompatButton environmentConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (environmentConfirmationButton == null) {
        break missingId;
      }

      id = R.id.environment_id_header;
      TextView environmentIdHeader = ViewBindings.findChildViewById(rootView, id);
      if (environmentIdHeader == null) {
        break missingId;
      }

      id = R.id.environment_id_input_field;
      // findChildViewById searches the root's descendants, so the field is found even when it is
      // nested inside the text input layout.
      TextInputEditText environmentIdInputField = ViewBindings.findChildViewById(rootView, id);
      if (environmentIdInputField == null) {
        break missingId;
      }

      id = R.id.environment_id_input_layout;
      TextInputLayout environmentIdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (environmentIdInputLayout == null) {
        break missingId;
      }

      id = R.id.environment_reset_link;
      TextView environmentResetLink = ViewBindings.findChildViewById(rootView, id);
      if (environmentResetLink == null) {
        break missingId;
      }

      id = R.id.environment_title;
      TextView environmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (environmentTitle == null) {
        break missingId;
      }

      id = R.id.full_screen_progress;
      DefaultProgressView fullScreenProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenProgress == null) {
        break missingId;
      }

      // All ten children were found by this point, but the root itself must still be a
      // ConstraintLayout or the cast throws.
      return new BottomSheetEnvironmentSelectionBinding((ConstraintLayout) rootView, environmentBody,
          environmentBottomSheetStateIndicator, environmentCloseButton,
          environmentConfirmationButton, environmentIdHeader, environmentIdInputField,
          environmentIdInputLayout, environmentResetLink, environmentTitle, fullScreenProgress);
    }
    // Only reached by a break from the block, with id holding the resource id of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

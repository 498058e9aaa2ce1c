/*
 * Binds the fragment_update_password_dialog layout, exposing a FrameLayout root and five child
 * views through final fields. inflate builds the tree from the layout, optionally adds it to a
 * parent, and passes the root to bind, which finds each child by id in a fixed order. If a child
 * is absent, bind stops at it and throws a NullPointerException naming its resource; otherwise it
 * returns a binding whose getRoot yields the FrameLayout.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class FragmentUpdatePasswordDialogBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so bind casts to that type and getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView updatePasswordDialogButton;

  /**
   * A ConstraintLayout found beneath the root, not the root itself; bind looks it up by id like
   * the other children.
   */
  @NonNull
  public final ConstraintLayout updatePasswordDialogContainer;

  @NonNull
  public final ImageView updatePasswordDialogImage;

  @NonNull
  public final TextView updatePasswordDialogMessage;

  @NonNull
  public final TextView updatePasswordDialogTitle;

  public FragmentUpdatePasswordDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView updatePasswordDialogButton,
      @NonNull ConstraintLayout updatePasswordDialogContainer,
      @NonNull ImageView updatePasswordDialogImage,
      @NonNull TextView updatePasswordDialogMessage, @NonNull TextView updatePasswordDialogTitle) {
    this.rootView = rootView;
    this.updatePasswordDialogButton = updatePasswordDialogButton;
    this.updatePasswordDialogContainer = updatePasswordDialogContainer;
    this.updatePasswordDialogImage = updatePasswordDialogImage;
    this.updatePasswordDialogMessage = updatePasswordDialogMessage;
    this.updatePasswordDialogTitle = updatePasswordDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root rather than parent because attachToRoot is false; parent,
    // if any, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_update_password_dialog, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this block with id still set to the missing view's id; for a
    // tree lacking update_password_dialog_image, id equals R.id.update_password_dialog_image when
    // the block ends, and the message and title are never searched.
    missingId: {
      id = R.id.update_password_dialog_button;
      TextView updatePasswordDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordDialogButton == null) {
        break missingId;
      }

      id = R.id.update_password_dialog_container;
      ConstraintLayout updatePasswordDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordDialogContainer == null) {
        break missingId;
      }

      id = R.id.update_password_dialog_image;
      ImageView updatePasswordDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordDialogImage == null) {
        break missingId;
      }

      id = R.id.update_password_dialog_message;
      TextView updatePasswordDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordDialogMessage == null) {
        break missingId;
      }

      id = R.id.update_password_dialog_title;
      TextView updatePasswordDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordDialogTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException rather than the
      // missing-id message.
      return new FragmentUpdatePasswordDialogBinding((FrameLayout) rootView,
          updatePasswordDialogButton, updatePasswordDialogContainer, updatePasswordDialogImage,
          updatePasswordDialogMessage, updatePasswordDialogTitle);
    }
    // Converts the stored id into its resource name so the exception below names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the connectivity warning dialog layout: a FrameLayout root holding button, message and
 * title TextViews and a ConstraintLayout container. inflate turns the layout into a detached root,
 * optionally adds it to a parent, and passes it to bind. bind checks the four children in a fixed
 * order and either builds the binding or throws. The binding keeps direct references to those
 * views, so callers read the fields instead of repeating lookups.
 */
package com.brilatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.core.R;

public final class FragmentConnectivityWarningDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView connectivityWarningDialogButton;

  @NonNull
  public final TextView connectivityWarningDialogMessage;

  @NonNull
  public final TextView connectivityWarningDialogTitle;

  /**
   * A ConstraintLayout child found by id, separate from rootView; the name is used as the layout
   * defines it.
   */
  @NonNull
  public final ConstraintLayout updatePasswordDialogContainer;

  public FragmentConnectivityWarningDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView connectivityWarningDialogButton,
      @NonNull TextView connectivityWarningDialogMessage,
      @NonNull TextView connectivityWarningDialogTitle,
      @NonNull ConstraintLayout updatePasswordDialogContainer) {
    this.rootView = rootView;
    this.connectivityWarningDialogButton = connectivityWarningDialogButton;
    this.connectivityWarningDialogMessage = connectivityWarningDialogMessage;
    this.connectivityWarningDialogTitle = connectivityWarningDialogTitle;
    this.updatePasswordDialogContainer = updatePasswordDialogContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectivityWarningDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectivityWarningDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own root, which bind later casts to
    // FrameLayout; attaching with attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_connectivity_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectivityWarningDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Lookups run button, message, title, then container, and the first null one ends the block.
    // For example, if both the title and the container are absent, id holds the title id when the
    // break happens, so only the title is named in the error.
    missingId: {
      id = R.id.connectivity_warning_dialog_button;
      TextView connectivityWarningDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (connectivityWarningDialogButton == null) {
        break missingId;
      }

      id = R.id.connectivity_warning_dialog_message;
      TextView connectivityWarningDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (connectivityWarningDialogMessage == null) {
        break missingId;
      }

      id = R.id.connectivity_warning_dialog_title;
      TextView connectivityWarningDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectivityWarningDialogTitle == null) {
        break missingId;
      }

      id = R.id.update_password_dialog_container;
      ConstraintLayout updatePasswordDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordDialogContainer == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. Each field is therefore non-null, and the
      // root must be a FrameLayout for the cast to pass.
      return new FragmentConnectivityWarningDialogBinding((FrameLayout) rootView,
          connectivityWarningDialogButton, connectivityWarningDialogMessage,
          connectivityWarningDialogTitle, updatePasswordDialogContainer);
    }
    // The resource name, not the raw integer id, goes into the message, so a layout mismatch can
    // be read directly from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

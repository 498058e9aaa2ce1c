/*
 * Holds typed references to the views of the fragment_local_logger_info layout: a title, two
 * description texts, and close and export buttons under a ConstraintLayout root. Both inflate
 * overloads build the view tree and hand it to bind. bind finds each required child by id and
 * constructs the instance. bind can also be called directly on a view that was inflated elsewhere.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class FragmentLocalLoggerInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton closeActionButton;

  @NonNull
  public final TextView dialogAdditionalDescription;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final AppCompatButton exportActionButton;

  /**
   * Stores the references without checking them; only bind verifies that every view was actually
   * found.
   */
  public FragmentLocalLoggerInfoBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton closeActionButton,
      @NonNull TextView dialogAdditionalDescription, @NonNull TextView dialogDescription,
      @NonNull TextView dialogTitle, @NonNull AppCompatButton exportActionButton) {
    this.root = root;
    this.closeActionButton = closeActionButton;
    this.dialogAdditionalDescription = dialogAdditionalDescription;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.exportActionButton = exportActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLocalLoggerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to build layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalLoggerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. The parent is given only so matching
    // layout params are created, and attaching happens in the addView below. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_local_logger_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalLoggerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break leaves id holding the first missing
    // view in this order. For example, if close_action_button is found but
    // dialog_additional_description is not, the message names dialog_additional_description and
    // the later ids are never checked.
    missingId: {
      id = R.id.close_action_button;
      AppCompatButton closeActionButton = ViewBindings.findChildViewById(rootView, id);
      if (closeActionButton == null) {
        break missingId;
      }

      id = R.id.dialog_additional_description;
      TextView dialogAdditionalDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdditionalDescription == null) {
        break missingId;
      }

      id = R.id.dialog_description;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.export_action_button;
      AppCompatButton exportActionButton = ViewBindings.findChildViewById(rootView, id);
      if (exportActionButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new FragmentLocalLoggerInfoBinding((ConstraintLayout) rootView, closeActionButton,
          dialogAdditionalDescription, dialogDescription, dialogTitle, exportActionButton);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

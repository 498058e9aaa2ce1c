/*
 * Binds the bottom_sheet_confirmation_v2 layout: an icon, a title, a message and two text-based
 * buttons, held as final fields next to the root ConstraintLayout. inflate creates the tree and
 * delegates to bind. bind resolves each child by id and builds the binding only when all five are
 * present; otherwise it throws with the name of the first missing id.
 */
package com.brilatix.databinding;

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

import com.brilatix.R;

public final class BottomSheetConfirmationV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView confirmationIcon;

  @NonNull
  public final TextView confirmationMessage;

  @NonNull
  public final TextView confirmationNegativeButton;

  @NonNull
  public final TextView confirmationPositiveButton;

  @NonNull
  public final TextView confirmationTitle;

  /**
   * The root comes last here, unlike the field order, so callers of the constructor must pass the
   * ConstraintLayout as the sixth argument.
   */
  public BottomSheetConfirmationV2Binding(@NonNull ImageView confirmationIcon,
      @NonNull TextView confirmationMessage,
      @NonNull TextView confirmationNegativeButton,
      @NonNull TextView confirmationPositiveButton, @NonNull TextView confirmationTitle,
      @NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
    this.confirmationIcon = confirmationIcon;
    this.confirmationMessage = confirmationMessage;
    this.confirmationNegativeButton = confirmationNegativeButton;
    this.confirmationPositiveButton = confirmationPositiveButton;
    this.confirmationTitle = confirmationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomSheetConfirmationV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfirmationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterward keeps the parent's layout
    // params while this method decides on attachment. A null parent is only allowed when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.bottom_sheet_confirmation_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfirmationV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, icon through title. If both the icon and the title
      // are missing, the exception reports confirmation_icon.
      id = R.id.confirmation_icon;
      ImageView confirmationIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmationIcon == null) {
        break missingId;
      }

      id = R.id.confirmation_message;
      TextView confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      id = R.id.confirmation_negative_button;
      TextView confirmationNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationNegativeButton == null) {
        break missingId;
      }

      id = R.id.confirmation_positive_button;
      // The buttons are TextViews here, not AppCompatButtons as in the v1 sheet, so callers treat
      // them as plain text views that take click listeners.
      TextView confirmationPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationPositiveButton == null) {
        break missingId;
      }

      id = R.id.confirmation_title;
      TextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitle == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds. A missing child is therefore
      // reported before a wrong root type could raise a ClassCastException.
      return new BottomSheetConfirmationV2Binding(confirmationIcon,
          confirmationMessage, confirmationNegativeButton, confirmationPositiveButton,
          confirmationTitle, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the bottom_sheet_confirmation_v1 layout to typed fields. inflate builds the
 * view tree and hands it to bind, which looks up the message text and the two buttons by id and
 * throws if any is absent. The one-argument inflate passes no parent, so the sheet comes back
 * detached. getRoot returns the view that bind received, so the layout's root must be a
 * ConstraintLayout.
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

public final class BottomSheetConfirmationV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView confirmationMessage;

  @NonNull
  public final AppCompatButton confirmationNegativeButton;

  @NonNull
  public final AppCompatButton confirmationPositiveButton;

  public BottomSheetConfirmationV1Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView confirmationMessage,
      @NonNull AppCompatButton confirmationNegativeButton,
      @NonNull AppCompatButton confirmationPositiveButton) {
    this.rootLayout = rootLayout;
    this.confirmationMessage = confirmationMessage;
    this.confirmationNegativeButton = confirmationNegativeButton;
    this.confirmationPositiveButton = confirmationPositiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomSheetConfirmationV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfirmationV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can create layout params for
    // the root. Attachment happens separately, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_confirmation_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfirmationV1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.confirmation_message;
      TextView confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      id = R.id.confirmation_negative_button;
      AppCompatButton confirmationNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationNegativeButton == null) {
        break missingId;
      }

      id = R.id.confirmation_positive_button;
      AppCompatButton confirmationPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationPositiveButton == null) {
        break missingId;
      }

      // A root of any other type fails this cast with a ClassCastException, even when all three
      // children were found.
      return new BottomSheetConfirmationV1Binding((ConstraintLayout) rootView, confirmationMessage,
          confirmationNegativeButton, confirmationPositiveButton);
    }
    // Turns the numeric id left by the labeled block into its resource name, so the exception text
    // names the missing view. For example, if only the positive button is absent, the message ends
    // with the name of confirmation_positive_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

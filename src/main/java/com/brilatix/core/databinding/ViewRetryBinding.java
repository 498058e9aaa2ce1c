/*
 * Binds the view_retry layout: a ConstraintLayout root with contact-support, try-again, title and
 * description TextViews and a warning ImageView. inflate creates the root detached, adds it to the
 * parent when asked, and hands it to bind. bind finds all five children by id and only then
 * constructs the binding. The first missing child aborts with a NullPointerException naming its
 * id.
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

public final class ViewRetryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contactSupportButton;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView tryAgainButton;

  @NonNull
  public final ImageView warningIcon;

  /**
   * The parameter order differs from the field order: the warning icon comes first and the root
   * last, so direct callers must follow this signature, not the field list.
   */
  public ViewRetryBinding(@NonNull ImageView warningIcon,
      @NonNull TextView contactSupportButton, @NonNull TextView errorDescription,
      @NonNull TextView errorTitle, @NonNull TextView tryAgainButton,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.contactSupportButton = contactSupportButton;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
    this.tryAgainButton = tryAgainButton;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false so the layout root is returned; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRetryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Checks run contact support, description, title, try again, then warning icon. With a layout
    // missing only the icon, four lookups succeed and the error names warning_icon.
    missingId: {
      id = R.id.contact_support_button;
      TextView contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      // Ids are matched exactly as written, so errorDescription and errorTitle must appear in that
      // form in the layout.
      id = R.id.errorDescription;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      TextView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the root cast to ConstraintLayout last.
      return new ViewRetryBinding(warningIcon, contactSupportButton,
          errorDescription, errorTitle, tryAgainButton, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_notification_settings_v1 layout's settings button, title, previous-screen
 * label, shadow view and toolbar to final fields under a ConstraintLayout root. Both inflate
 * overloads funnel into bind. bind finds the five views in a fixed order and builds the binding,
 * or throws naming the first id that is absent.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class FragmentNotificationSettingsV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView notificationsSettingsButton;

  @NonNull
  public final TextView notificationsSettingsTitle;

  @NonNull
  public final TextView previousScreenName;

  /**
   * Typed as plain View, so bind accepts any view class under shadow_view, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns without checks; bind is the code path that ensures each view was found.
   */
  public FragmentNotificationSettingsV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView notificationsSettingsButton,
      @NonNull TextView notificationsSettingsTitle, @NonNull TextView previousScreenName,
      @NonNull View shadowView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.notificationsSettingsButton = notificationsSettingsButton;
    this.notificationsSettingsTitle = notificationsSettingsTitle;
    this.previousScreenName = previousScreenName;
    this.shadowView = shadowView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsV1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Supplies no parent and no attachment, so the root gets no container LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsV1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflater returns the layout root and bind
    // sees that root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_notification_settings_v1, parent, false);
    // Attaching requires a non-null parent; a null one fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsV1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The id is set before each lookup, so a break reports exactly the first missing view. If
    // previous_screen_name is absent, id remains R.id.previous_screen_name, and shadow_view and
    // toolbar go unchecked.
    missingId: {
      id = R.id.notifications_settings_button;
      AppCompatTextView notificationsSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsButton == null) {
        break missingId;
      }

      id = R.id.notifications_settings_title;
      TextView notificationsSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsTitle == null) {
        break missingId;
      }

      id = R.id.previous_screen_name;
      TextView previousScreenName = ViewBindings.findChildViewById(rootView, id);
      if (previousScreenName == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Executes only once all five lookups succeed; the cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new FragmentNotificationSettingsV1Binding((ConstraintLayout) rootView,
          notificationsSettingsButton, notificationsSettingsTitle, previousScreenName, shadowView,
          toolbar);
    }
    // Converts the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

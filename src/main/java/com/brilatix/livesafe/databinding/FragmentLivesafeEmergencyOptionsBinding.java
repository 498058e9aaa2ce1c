/*
 * Binds the views of the fragment_livesafe_emergency_options layout to typed fields. inflate
 * builds the layout, optionally attaches it to a parent, then passes the root to bind. bind looks
 * up the five required child views by id and either returns a binding with every field set or
 * throws a NullPointerException naming the first id it could not find. The root element must be a
 * ConstraintLayout, because bind casts it without checking.
 */
package com.brilatix.livesafe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.livesafe.R;

public final class FragmentLivesafeEmergencyOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton emergencyOptionsAction;

  @NonNull
  public final TextView emergencyOptionsSubtitle;

  @NonNull
  public final TextView emergencyOptionsTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  public FragmentLivesafeEmergencyOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton emergencyOptionsAction,
      @NonNull TextView emergencyOptionsSubtitle, @NonNull TextView emergencyOptionsTitle,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emergencyOptionsAction = emergencyOptionsAction;
    this.emergencyOptionsSubtitle = emergencyOptionsSubtitle;
    this.emergencyOptionsTitle = emergencyOptionsTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivesafeEmergencyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the layout without parent layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivesafeEmergencyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards hands bind the layout's own root; with
    // true, inflate would return the parent instead. When attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.fragment_livesafe_emergency_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivesafeEmergencyOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break skips the return and falls to the error path, with id still holding the id of the
    // view that was missing.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the earliest one
      // here is reported.
      id = R.id.emergency_options_action;
      AppCompatButton emergencyOptionsAction = ViewBindings.findChildViewById(rootView, id);
      if (emergencyOptionsAction == null) {
        break missingId;
      }

      id = R.id.emergency_options_subtitle;
      TextView emergencyOptionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emergencyOptionsSubtitle == null) {
        break missingId;
      }

      id = R.id.emergency_options_title;
      TextView emergencyOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (emergencyOptionsTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentLivesafeEmergencyOptionsBinding((ConstraintLayout) rootView,
          emergencyOptionsAction, emergencyOptionsSubtitle, emergencyOptionsTitle, title, toolbar);
    }
    // Turns the numeric id into its resource name for the message; for example, if only the
    // toolbar is absent the message ends with the name for id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

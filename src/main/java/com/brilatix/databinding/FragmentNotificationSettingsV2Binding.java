/*
 * Binds the fragment_notification_settings_v2 layout to final fields: an app bar with a collapsing
 * toolbar, a scrolling content area, the settings button and title, and the toolbar. Both inflate
 * overloads lead to bind. bind resolves the six ids in a fixed order and constructs the binding
 * only if all are present; otherwise it throws, naming the first absent id. The root must be a
 * ConstraintLayout for bind's cast to succeed.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.R;

public final class FragmentNotificationSettingsV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final NestedScrollView contentList;

  @NonNull
  public final AppCompatTextView notificationsSettingsButton;

  @NonNull
  public final TextView notificationsSettingsTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references as given; only bind ensures they are non-null.
   */
  public FragmentNotificationSettingsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull NestedScrollView contentList, @NonNull AppCompatTextView notificationsSettingsButton,
      @NonNull TextView notificationsSettingsTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.contentList = contentList;
    this.notificationsSettingsButton = notificationsSettingsButton;
    this.notificationsSettingsTitle = notificationsSettingsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Exposes the root as a ConstraintLayout to satisfy ViewBinding with a narrower type.
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's LayoutParams; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the parent only sets LayoutParams and bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_notification_settings_v2, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Recording each id before its lookup lets a break report the exact failing view. Example:
    // with collapsing absent, appbar is found, id stays R.id.collapsing, and content_list onward
    // are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing;
      // Looked up from the root like every other view, so nesting inside appbar does not matter as
      // long as it lies somewhere below the root.
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.content_list;
      NestedScrollView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root of another type throws
      // ClassCastException here.
      return new FragmentNotificationSettingsV2Binding((ConstraintLayout) rootView, appbar,
          collapsing, contentList, notificationsSettingsButton, notificationsSettingsTitle,
          toolbar);
    }
    // The resource name replaces the raw integer so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, which also propagates out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_about_this_app layout. Its final fields keep three NewProfileItemView entries
 * plus the app bar, collapsing toolbar, scroll container and toolbar. inflate creates the tree and
 * hands it to bind, or bind can be called on a tree that already exists. bind looks the seven
 * views up in a fixed order and stops at the first missing one, throwing an exception that names
 * its ID. It also requires the root to be a ConstraintLayout.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.R;
import com.brilatix.views.NewProfileItemView;

public final class FragmentAboutThisAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NewProfileItemView aboutAppOsButton;

  @NonNull
  public final NewProfileItemView aboutAppPpButton;

  @NonNull
  public final NewProfileItemView aboutAppTosButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final NestedScrollView contentList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the given views unchanged; it neither looks them up nor checks them.
   */
  public FragmentAboutThisAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewProfileItemView aboutAppOsButton, @NonNull NewProfileItemView aboutAppPpButton,
      @NonNull NewProfileItemView aboutAppTosButton, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull NestedScrollView contentList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutAppOsButton = aboutAppOsButton;
    this.aboutAppPpButton = aboutAppPpButton;
    this.aboutAppTosButton = aboutAppTosButton;
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.contentList = contentList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrowed from View, valid because bind casts the root before constructing.
    return rootView;
  }

  @NonNull
  public static FragmentAboutThisAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutThisAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind, while parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_about_this_app, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutThisAppBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the throw after the block can name whichever view
    // was missing.
    int id;
    missingId: {
      id = R.id.about_app_os_button;
      // The result is cast to the declared type at this assignment, so a view with this ID but
      // another class fails with ClassCastException rather than the missing-view exception.
      NewProfileItemView aboutAppOsButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppOsButton == null) {
        break missingId;
      }

      id = R.id.about_app_pp_button;
      NewProfileItemView aboutAppPpButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppPpButton == null) {
        break missingId;
      }

      id = R.id.about_app_tos_button;
      NewProfileItemView aboutAppTosButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppTosButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.content_list;
      NestedScrollView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAboutThisAppBinding((ConstraintLayout) rootView, aboutAppOsButton,
          aboutAppPpButton, aboutAppTosButton, appbar, collapsing, contentList, toolbar);
    }
    // Example: if only the toolbar is missing, the six earlier lookups succeed, id is left at
    // R.id.toolbar, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_languages_v2 layout: a ConstraintLayout root containing an app bar with a
 * collapsing toolbar, a scrolling content area, a language spinner with its title and button, and
 * a languageSelectionToast panel with its own close button, start icon and title. inflate produces
 * the root and passes it to bind, which looks up all twelve children by id in a fixed order before
 * building the binding. Any child not found stops the lookups and raises a NullPointerException
 * naming that id, so a binding exists only when the whole set is present.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.R;

public final class FragmentLanguagesV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final NestedScrollView contentList;

  @NonNull
  public final TextView languageSelectionButton;

  @NonNull
  public final CoordinatorLayout languageSelectionScreenCoordinator;

  @NonNull
  public final Spinner languageSelectionSpinner;

  @NonNull
  public final TextView languageSelectionTitle;

  /**
   * A ConstraintLayout found as a child by id, separate from the ConstraintLayout held in
   * rootView, which bind obtains by casting the root.
   */
  @NonNull
  public final ConstraintLayout languageSelectionToast;

  @NonNull
  public final ImageView languageSelectionToastCloseButton;

  @NonNull
  public final ImageView languageSelectionToastStartIcon;

  @NonNull
  public final TextView languageSelectionToastTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root first and then the twelve children in the same order bind looks them up; every
   * argument is stored unchanged with no checks.
   */
  public FragmentLanguagesV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull NestedScrollView contentList, @NonNull TextView languageSelectionButton,
      @NonNull CoordinatorLayout languageSelectionScreenCoordinator,
      @NonNull Spinner languageSelectionSpinner, @NonNull TextView languageSelectionTitle,
      @NonNull ConstraintLayout languageSelectionToast,
      @NonNull ImageView languageSelectionToastCloseButton,
      @NonNull ImageView languageSelectionToastStartIcon,
      @NonNull TextView languageSelectionToastTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.contentList = contentList;
    this.languageSelectionButton = languageSelectionButton;
    this.languageSelectionScreenCoordinator = languageSelectionScreenCoordinator;
    this.languageSelectionSpinner = languageSelectionSpinner;
    this.languageSelectionTitle = languageSelectionTitle;
    this.languageSelectionToast = languageSelectionToast;
    this.languageSelectionToastCloseButton = languageSelectionToastCloseButton;
    this.languageSelectionToastStartIcon = languageSelectionToastStartIcon;
    this.languageSelectionToastTitle = languageSelectionToastTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguagesV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, with the parent used only for layout parameters, and
   * then added through addView when attachToParent is true. That path needs a non-null parent,
   * while the other leaves the view for the caller to place.
   */
  @NonNull
  public static FragmentLanguagesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_languages_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With twelve lookups, the id reported depends on their order. If the spinner and the toolbar
   * are both missing, the spinner is checked sixth and the toolbar twelfth, so only the spinner's
   * id appears in the exception.
   */
  @NonNull
  public static FragmentLanguagesV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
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

      id = R.id.language_selection_button;
      TextView languageSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionButton == null) {
        break missingId;
      }

      id = R.id.language_selection_screen_coordinator;
      CoordinatorLayout languageSelectionScreenCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionScreenCoordinator == null) {
        break missingId;
      }

      id = R.id.language_selection_spinner;
      Spinner languageSelectionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionSpinner == null) {
        break missingId;
      }

      id = R.id.language_selection_title;
      TextView languageSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionTitle == null) {
        break missingId;
      }

      id = R.id.language_selection_toast;
      ConstraintLayout languageSelectionToast = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionToast == null) {
        break missingId;
      }

      id = R.id.language_selection_toast_close_button;
      ImageView languageSelectionToastCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionToastCloseButton == null) {
        break missingId;
      }

      id = R.id.language_selection_toast_start_icon;
      ImageView languageSelectionToastStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionToastStartIcon == null) {
        break missingId;
      }

      id = R.id.language_selection_toast_title;
      TextView languageSelectionToastTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionToastTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view. The cast of rootView to
      // ConstraintLayout is the one step without an id check and fails with ClassCastException for
      // a root of another type.
      return new FragmentLanguagesV2Binding((ConstraintLayout) rootView, appbar, collapsing,
          contentList, languageSelectionButton, languageSelectionScreenCoordinator,
          languageSelectionSpinner, languageSelectionTitle, languageSelectionToast,
          languageSelectionToastCloseButton, languageSelectionToastStartIcon,
          languageSelectionToastTitle, toolbar);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

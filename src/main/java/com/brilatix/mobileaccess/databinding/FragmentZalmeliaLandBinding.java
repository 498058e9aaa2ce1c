/*
 * Gives typed access to seven required children of the fragment_zalmelia_land layout, whose root
 * must be a ConstraintLayout. Both inflate overloads inflate that layout and pass the root to
 * bind. bind looks each child up beneath the root and calls the constructor only when none is
 * missing; the first absent ID becomes a NullPointerException carrying its resource name. The
 * constructor does no checks of its own, so every field is guaranteed non-null only for instances
 * made through bind.
 */
package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.core.views.RetryView;
import com.brilatix.core.views.TopShadowView;
import com.brilatix.mobileaccess.R;
import com.brilatix.mobileaccess.views.ZalmeLiaLandingPageView;

/**
 * Typed view references for fragment_zalmelia_land, including the module's own
 * ZalmeLiaLandingPageView and the shared RetryView and TopShadowView.
 */
public final class FragmentZalmeliaLandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView childContainer;

  @NonNull
  public final Toolbar scToolbar;

  @NonNull
  public final TextView scToolbarTitle;

  /**
   * Filled from an ID whose name differs from this field's; see the matching lookup in bind before
   * renaming either.
   */
  @NonNull
  public final ZalmeLiaLandingPageView zalmeLiaLandingPageView;

  /**
   * Also bound under a differently named ID, the unsupported-page one, which bind checks just
   * after the landing-page view.
   */
  @NonNull
  public final RetryView zalmeLiaUnsupportedPageView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TopShadowView topShadowView;

  public FragmentZalmeliaLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView childContainer, @NonNull Toolbar scToolbar,
      @NonNull TextView scToolbarTitle,
      @NonNull ZalmeLiaLandingPageView zalmeLiaLandingPageView,
      @NonNull RetryView zalmeLiaUnsupportedPageView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TopShadowView topShadowView) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.scToolbar = scToolbar;
    this.scToolbarTitle = scToolbarTitle;
    this.zalmeLiaLandingPageView = zalmeLiaLandingPageView;
    this.zalmeLiaUnsupportedPageView = zalmeLiaUnsupportedPageView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topShadowView = topShadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZalmeliaLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZalmeliaLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the layout is inflated detached and added afterwards, parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_zalmelia_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZalmeliaLandBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order here fixes which ID is reported when several are absent. With both sc_toolbar and
    // topShadowView missing, the message names sc_toolbar, since the break leaves id at the first
    // failure.
    missingId: {
      id = R.id.child_container;
      FragmentContainerView childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.sc_toolbar;
      Toolbar scToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scToolbar == null) {
        break missingId;
      }

      id = R.id.sc_toolbar_title;
      TextView scToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (scToolbarTitle == null) {
        break missingId;
      }

      id = R.id.swift_connect_landing_page_view;
      ZalmeLiaLandingPageView zalmeLiaLandingPageView = ViewBindings.findChildViewById(rootView, id);
      if (zalmeLiaLandingPageView == null) {
        break missingId;
      }

      id = R.id.swift_connect_unsupported_page_view;
      RetryView zalmeLiaUnsupportedPageView = ViewBindings.findChildViewById(rootView, id);
      if (zalmeLiaUnsupportedPageView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This ID is camel case, unlike the others in this lookup, so it must match the layout
      // exactly as written.
      id = R.id.topShadowView;
      TopShadowView topShadowView = ViewBindings.findChildViewById(rootView, id);
      if (topShadowView == null) {
        break missingId;
      }

      // All seven lookups passed; a root that is not a ConstraintLayout still fails here with
      // ClassCastException.
      return new FragmentZalmeliaLandBinding((ConstraintLayout) rootView, childContainer,
          scToolbar, scToolbarTitle, zalmeLiaLandingPageView, zalmeLiaUnsupportedPageView,
          swipeRefreshLayout, topShadowView);
    }
    // getResourceName returns package:type/entry, so a missing topShadowView reports a name ending
    // in :id/topShadowView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

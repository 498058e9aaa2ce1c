/*
 * Binds the views of the fragment_open_source_licenses layout: an app bar with a collapsing
 * toolbar, a NestedScrollView, a RecyclerView for the license entries, and a toolbar. Instances
 * come from inflate, which inflates the layout and defers to bind, or from calling bind on an
 * existing view. bind checks five child IDs in order and throws a NullPointerException naming the
 * first missing one. Otherwise it builds the binding with the root cast to CoordinatorLayout.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.R;

public final class FragmentOpenSourceLicensesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final NestedScrollView contentList;

  /**
   * The list arrives with no adapter or layout manager; this binding leaves populating it to its
   * owner.
   */
  @NonNull
  public final RecyclerView openSourceLicensesList;

  @NonNull
  public final Toolbar toolbar;

  public FragmentOpenSourceLicensesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull NestedScrollView contentList, @NonNull RecyclerView openSourceLicensesList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.contentList = contentList;
    this.openSourceLicensesList = openSourceLicensesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenSourceLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenSourceLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_source_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order appbar, collapsing, content_list, open_source_licenses_list, toolbar.
   * If both collapsing and toolbar are absent, the exception names collapsing, because the block
   * exits at the first failure.
   */
  @NonNull
  public static FragmentOpenSourceLicensesBinding bind(@NonNull View rootView) {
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

      id = R.id.open_source_licenses_list;
      RecyclerView openSourceLicensesList = ViewBindings.findChildViewById(rootView, id);
      if (openSourceLicensesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentOpenSourceLicensesBinding((CoordinatorLayout) rootView, appbar, collapsing,
          contentList, openSourceLicensesList, toolbar);
    }
    // This code is reached only through a break, so id always holds the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

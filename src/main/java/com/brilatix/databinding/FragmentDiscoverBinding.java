package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds the views of the Discover tab: toolbar with filter button, the filter chips, the content grid and the empty state.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView filterOptionsList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView noContentTitle;

  @NonNull
  public final TextView noContentBody;

  @NonNull
  public final Group noResultsGroup;

  private FragmentDiscoverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsing,
      @NonNull Toolbar toolbar,
      @NonNull ImageView filter,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView filterOptionsList,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView noContentTitle,
      @NonNull TextView noContentBody,
      @NonNull Group noResultsGroup) {
    this.rootView = rootView;
    this.collapsing = collapsing;
    this.toolbar = toolbar;
    this.filter = filter;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.filterOptionsList = filterOptionsList;
    this.recyclerView = recyclerView;
    this.noContentTitle = noContentTitle;
    this.noContentBody = noContentBody;
    this.noResultsGroup = noResultsGroup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.filter_options_list;
      RecyclerView filterOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionsList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.no_content_title;
      TextView noContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (noContentTitle == null) {
        break missingId;
      }

      id = R.id.no_content_body;
      TextView noContentBody = ViewBindings.findChildViewById(rootView, id);
      if (noContentBody == null) {
        break missingId;
      }

      id = R.id.no_results_group;
      Group noResultsGroup = ViewBindings.findChildViewById(rootView, id);
      if (noResultsGroup == null) {
        break missingId;
      }

      return new FragmentDiscoverBinding((CoordinatorLayout) rootView, collapsing, toolbar, filter, swipeRefreshLayout, filterOptionsList, recyclerView, noContentTitle, noContentBody, noResultsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

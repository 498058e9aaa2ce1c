package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds the views of the filters screen: toolbar, section title, clear-all text, the category list and the show-results footer.
 */
public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView contentList;

  @NonNull
  public final TextView filtersTitle;

  @NonNull
  public final TextView clearAll;

  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final Button showResults;

  private FragmentFiltersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsing,
      @NonNull Toolbar toolbar,
      @NonNull NestedScrollView contentList,
      @NonNull TextView filtersTitle,
      @NonNull TextView clearAll,
      @NonNull RecyclerView filtersList,
      @NonNull FrameLayout footer,
      @NonNull Button showResults) {
    this.rootView = rootView;
    this.collapsing = collapsing;
    this.toolbar = toolbar;
    this.contentList = contentList;
    this.filtersTitle = filtersTitle;
    this.clearAll = clearAll;
    this.filtersList = filtersList;
    this.footer = footer;
    this.showResults = showResults;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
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

      id = R.id.content_list;
      NestedScrollView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.filters_title;
      TextView filtersTitle = ViewBindings.findChildViewById(rootView, id);
      if (filtersTitle == null) {
        break missingId;
      }

      id = R.id.clear_all;
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.filters_list;
      RecyclerView filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.show_results;
      Button showResults = ViewBindings.findChildViewById(rootView, id);
      if (showResults == null) {
        break missingId;
      }

      return new FragmentFiltersBinding((CoordinatorLayout) rootView, collapsing, toolbar, contentList, filtersTitle, clearAll, filtersList, footer, showResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

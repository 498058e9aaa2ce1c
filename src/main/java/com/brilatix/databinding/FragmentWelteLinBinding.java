/*
 * Binds the fragment_community_forum layout to a class whose two list fields are named welteLin,
 * while their view ids say community_forum. inflate creates the tree and bind finds each of the
 * twelve required children below the CoordinatorLayout root. The constructor then stores those
 * children as final fields. The views cover an app bar with a collapsing toolbar, category and
 * post lists, create-post texts, a scrolling content container and a no-content panel. Any child
 * not found stops bind with a NullPointerException naming its id.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.R;

public final class FragmentWelteLinBinding implements ViewBinding {
  /**
   * Root is typed as CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings
   * here; getRoot returns it with this type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * Filled from the view with id community_forum_categories_list; the field name and the id name
   * differ.
   */
  @NonNull
  public final RecyclerView welteLinCategoriesList;

  /**
   * Filled from the view with id community_forum_posts_list.
   */
  @NonNull
  public final RecyclerView welteLinPostsList;

  @NonNull
  public final TextView createPost;

  @NonNull
  public final TextView createPostButton;

  @NonNull
  public final TextView createPostDescription;

  /**
   * Typed as NestedScrollView, not a list widget, so it scrolls its content as one block.
   */
  @NonNull
  public final NestedScrollView homeScreenContentList;

  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final AppCompatTextView noContentTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  public FragmentWelteLinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull RecyclerView welteLinCategoriesList,
      @NonNull RecyclerView welteLinPostsList, @NonNull TextView createPost,
      @NonNull TextView createPostButton, @NonNull TextView createPostDescription,
      @NonNull NestedScrollView homeScreenContentList, @NonNull LinearLayout noContentLayout,
      @NonNull AppCompatTextView noContentTitle, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.welteLinCategoriesList = welteLinCategoriesList;
    this.welteLinPostsList = welteLinPostsList;
    this.createPost = createPost;
    this.createPostButton = createPostButton;
    this.createPostDescription = createPostDescription;
    this.homeScreenContentList = homeScreenContentList;
    this.noContentLayout = noContentLayout;
    this.noContentTitle = noContentTitle;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelteLinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelteLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_community_forum, not one named after this class. Parent only
    // supplies layout parameters; attaching happens below when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_community_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelteLinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the constructor's order, from appbar to top_layout, and id holds the first
    // missing one when control leaves the block; for example, if create_post and toolbar are both
    // gone, the four lookups before create_post succeed, create_post fails, and only it is named.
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

      id = R.id.community_forum_categories_list;
      RecyclerView welteLinCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (welteLinCategoriesList == null) {
        break missingId;
      }

      id = R.id.community_forum_posts_list;
      RecyclerView welteLinPostsList = ViewBindings.findChildViewById(rootView, id);
      if (welteLinPostsList == null) {
        break missingId;
      }

      id = R.id.create_post;
      TextView createPost = ViewBindings.findChildViewById(rootView, id);
      if (createPost == null) {
        break missingId;
      }

      id = R.id.create_post_button;
      TextView createPostButton = ViewBindings.findChildViewById(rootView, id);
      if (createPostButton == null) {
        break missingId;
      }

      id = R.id.create_post_description;
      TextView createPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (createPostDescription == null) {
        break missingId;
      }

      id = R.id.home_screen_content_list;
      NestedScrollView homeScreenContentList = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenContentList == null) {
        break missingId;
      }

      id = R.id.no_content_layout;
      LinearLayout noContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContentLayout == null) {
        break missingId;
      }

      id = R.id.no_content_title;
      AppCompatTextView noContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (noContentTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; binding a view of another type throws
      // ClassCastException.
      return new FragmentWelteLinBinding((CoordinatorLayout) rootView, appbar, collapsing,
          welteLinCategoriesList, welteLinPostsList, createPost, createPostButton,
          createPostDescription, homeScreenContentList, noContentLayout, noContentTitle, toolbar,
          topLayout);
    }
    // Builds the exception message from the resource name of the failed id, so the error points at
    // the layout child that must be added back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

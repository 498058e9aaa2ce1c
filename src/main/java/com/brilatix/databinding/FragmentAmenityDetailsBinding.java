/*
 * Holds typed references to the views of the fragment_amenity_details layout. The root is a
 * ConstraintLayout holding an app bar with a collapsing toolbar layout, a backdrop image, a
 * toolbar, a toolbar title and a share image. It also holds a nested scroll view and container,
 * title and description texts, and an action layout with a button. inflate inflates the layout and
 * passes the root to bind. bind resolves the thirteen child ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so an instance it returns has every
 * field set.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.R;

public final class FragmentAmenityDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind requires the given view to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout actionLayout;

  /**
   * Typed as ImageView, so it offers only ImageView and View APIs even though its id names it a
   * button.
   */
  @NonNull
  public final ImageView amenityShareButton;

  /**
   * A separate TextView from title, which has its own id and is looked up on its own.
   */
  @NonNull
  public final TextView amenityToolbarTitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * A ConstraintLayout distinct from rootView: findChildViewById never returns the root, so the
   * container id must belong to a descendant.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns each view unchecked; only bind checks that each one is present.
   */
  public FragmentAmenityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout actionLayout,
      @NonNull ImageView amenityShareButton, @NonNull TextView amenityToolbarTitle,
      @NonNull AppBarLayout appbar, @NonNull ImageView backdrop,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ConstraintLayout container,
      @NonNull TextView description, @NonNull TextView descriptionTitle,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionLayout = actionLayout;
    this.amenityShareButton = amenityShareButton;
    this.amenityToolbarTitle = amenityToolbarTitle;
    this.appbar = appbar;
    this.backdrop = backdrop;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.description = description;
    this.descriptionTitle = descriptionTitle;
    this.nestedScrollView = nestedScrollView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmenityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params from a container until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, since parent.addView is then
   * called on it.
   */
  @NonNull
  public static FragmentAmenityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater fit layout params to that parent;
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_amenity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all thirteen ids; the root's own id is not searched.
   */
  @NonNull
  public static FragmentAmenityDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id still set to the failing id. Example: if action_button and
    // action_layout are found but amenity_share_button is not, the message names
    // amenity_share_button and the ten later ids are skipped.
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.amenity_share_button;
      ImageView amenityShareButton = ViewBindings.findChildViewById(rootView, id);
      if (amenityShareButton == null) {
        break missingId;
      }

      id = R.id.amenity_toolbar_title;
      TextView amenityToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (amenityToolbarTitle == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      // The ConstraintLayout cast happens last, so a root of another type fails with
      // ClassCastException only after every child was found.
      return new FragmentAmenityDetailsBinding((ConstraintLayout) rootView, actionButton,
          actionLayout, amenityShareButton, amenityToolbarTitle, appbar, backdrop,
          collapsingToolbarLayout, container, description, descriptionTitle, nestedScrollView,
          title, toolbar);
    }
    // Resolves the failing id to its package:type/name resource name so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

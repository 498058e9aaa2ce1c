/*
 * Binds the fragment_buildings_v2 layout, which holds an app bar with a collapsing toolbar, a
 * building list, a selection button and a building-selection toast container with an icon, a close
 * button and a title. The two inflate overloads create the tree from the layout resource and
 * delegate to bind. bind resolves all nine required children by id in a fixed sequence and only
 * then constructs the binding. A single missing child aborts the whole bind with a
 * NullPointerException naming that id, so callers get either every field filled or no binding at
 * all.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.R;

public final class FragmentBuildingsV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView buildingSelectionButton;

  /**
   * Container view; the start icon, close button and title with building_selection_toast ids are
   * separate fields, each looked up from rootView rather than from this container.
   */
  @NonNull
  public final ConstraintLayout buildingSelectionToast;

  @NonNull
  public final ImageView buildingSelectionToastCloseButton;

  @NonNull
  public final ImageView buildingSelectionToastStartIcon;

  @NonNull
  public final TextView buildingSelectionToastTitle;

  @NonNull
  public final RecyclerView buildingsList;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final Toolbar toolbar;

  public FragmentBuildingsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView buildingSelectionButton,
      @NonNull ConstraintLayout buildingSelectionToast,
      @NonNull ImageView buildingSelectionToastCloseButton,
      @NonNull ImageView buildingSelectionToastStartIcon,
      @NonNull TextView buildingSelectionToastTitle, @NonNull RecyclerView buildingsList,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buildingSelectionButton = buildingSelectionButton;
    this.buildingSelectionToast = buildingSelectionToast;
    this.buildingSelectionToastCloseButton = buildingSelectionToastCloseButton;
    this.buildingSelectionToastStartIcon = buildingSelectionToastStartIcon;
    this.buildingSelectionToastTitle = buildingSelectionToastTitle;
    this.buildingsList = buildingsList;
    this.collapsing = collapsing;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to produce
   * LayoutParams from, and nothing is attached.
   */
  @NonNull
  public static FragmentBuildingsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while attaching stays
    // under attachToParent's control; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_buildings_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingsV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id holds the one that failed and the
    // code after the block can report it; for example, if only collapsing is absent, the seven
    // lookups before it succeed and the message names the resource name of R.id.collapsing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.building_selection_button;
      TextView buildingSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (buildingSelectionButton == null) {
        break missingId;
      }

      id = R.id.building_selection_toast;
      ConstraintLayout buildingSelectionToast = ViewBindings.findChildViewById(rootView, id);
      if (buildingSelectionToast == null) {
        break missingId;
      }

      id = R.id.building_selection_toast_close_button;
      ImageView buildingSelectionToastCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (buildingSelectionToastCloseButton == null) {
        break missingId;
      }

      id = R.id.building_selection_toast_start_icon;
      ImageView buildingSelectionToastStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (buildingSelectionToastStartIcon == null) {
        break missingId;
      }

      id = R.id.building_selection_toast_title;
      TextView buildingSelectionToastTitle = ViewBindings.findChildViewById(rootView, id);
      if (buildingSelectionToastTitle == null) {
        break missingId;
      }

      id = R.id.buildings_list;
      RecyclerView buildingsList = ViewBindings.findChildViewById(rootView, id);
      if (buildingsList == null) {
        break missingId;
      }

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

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBuildingsV2Binding((ConstraintLayout) rootView, appbar,
          buildingSelectionButton, buildingSelectionToast, buildingSelectionToastCloseButton,
          buildingSelectionToastStartIcon, buildingSelectionToastTitle, buildingsList, collapsing,
          toolbar);
    }
    // getResourceName turns the numeric id into a readable name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

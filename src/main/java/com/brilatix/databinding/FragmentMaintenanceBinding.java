/*
 * Binds the fragment_maintenance layout: a CoordinatorLayout root with an app bar, a collapsing
 * toolbar and toolbar, a scroll container, a title, a description, an icon and a RecyclerView.
 * inflate creates the view tree and passes it to bind. bind requires all eight children and stops
 * at the first one missing. All references are final and fixed once the constructor runs.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.R;

public final class FragmentMaintenanceBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * Typed as NestedScrollView despite its name; the list itself is topModulesList.
   */
  @NonNull
  public final NestedScrollView contentList;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView maintenanceIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView topModulesList;

  /**
   * Assigns the references as given and checks none of them; only bind guarantees that all were
   * found.
   */
  public FragmentMaintenanceBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull NestedScrollView contentList, @NonNull TextView description,
      @NonNull ImageView maintenanceIcon, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull RecyclerView topModulesList) {
    this.root = root;
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.contentList = contentList;
    this.description = description;
    this.maintenanceIcon = maintenanceIcon;
    this.title = title;
    this.toolbar = toolbar;
    this.topModulesList = topModulesList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. The parent only contributes layout params, and the
    // optional attach is the explicit addView, which throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and each sets id before searching. A break therefore leaves id
    // naming the first absent view. For example, with appbar, collapsing and content_list found
    // but description missing, the error names description and the remaining four are skipped.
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

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.maintenance_icon;
      ImageView maintenanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceIcon == null) {
        break missingId;
      }

      // These lookups use generic ids such as title and toolbar, so whichever view carries the id
      // among rootView's children is the one that gets bound.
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

      id = R.id.top_modules_list;
      RecyclerView topModulesList = ViewBindings.findChildViewById(rootView, id);
      if (topModulesList == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentMaintenanceBinding((CoordinatorLayout) rootView, appbar, collapsing,
          contentList, description, maintenanceIcon, title, toolbar, topModulesList);
    }
    // A readable resource name replaces the numeric id in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

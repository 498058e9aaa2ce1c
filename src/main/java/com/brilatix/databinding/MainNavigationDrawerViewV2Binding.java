/*
 * Binds the second navigation drawer layout: a NavigationView with a buildings list and a header.
 * bind looks up the list, then finds the header view and converts it with
 * NavHeaderMainV2Binding.bind, so the header is exposed as a nested binding. If either id is
 * absent, a NullPointerException names the missing one.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.brilatix.R;

public final class MainNavigationDrawerViewV2Binding implements ViewBinding {
  @NonNull
  public final NavigationView rootView;

  @NonNull
  public final RecyclerView buildingsList;

  /**
   * A binding object produced from the drawer_v2_header_view view, not the raw view itself.
   */
  @NonNull
  public final NavHeaderMainV2Binding drawerV2HeaderView;

  @NonNull
  public final NavigationView navigationView;

  public MainNavigationDrawerViewV2Binding(@NonNull NavigationView rootView,
      @NonNull RecyclerView buildingsList, @NonNull NavHeaderMainV2Binding drawerV2HeaderView,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.buildingsList = buildingsList;
    this.drawerV2HeaderView = drawerV2HeaderView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavigationDrawerViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavigationDrawerViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_navigation_drawer_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavigationDrawerViewV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // buildings_list is checked before drawer_v2_header_view, so when both are missing only
    // buildings_list is reported.
    missingId: {
      id = R.id.buildings_list;
      RecyclerView buildingsList = ViewBindings.findChildViewById(rootView, id);
      if (buildingsList == null) {
        break missingId;
      }

      id = R.id.drawer_v2_header_view;
      View drawerV2HeaderView = ViewBindings.findChildViewById(rootView, id);
      if (drawerV2HeaderView == null) {
        break missingId;
      }
      // Runs only after the header view is known to exist; any exception from this nested bind
      // leaves the method directly rather than through the missing-id message.
      NavHeaderMainV2Binding binding_drawerV2HeaderView = NavHeaderMainV2Binding.bind(drawerV2HeaderView);

      NavigationView navigationView = (NavigationView) rootView;

      // rootView and navigationView receive the same NavigationView.
      return new MainNavigationDrawerViewV2Binding((NavigationView) rootView, buildingsList,
          binding_drawerV2HeaderView, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

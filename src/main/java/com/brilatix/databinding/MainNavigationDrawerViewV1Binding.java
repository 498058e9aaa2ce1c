/*
 * Binds the first navigation drawer layout, a NavigationView holding a buildings container, list
 * and title plus an embedded footer. bind resolves those views by id in a fixed order. The footer
 * view is passed on to NavFooterMainBinding.bind, so this holder exposes the footer as a nested
 * binding with its own typed fields. A missing view at either level ends with a
 * NullPointerException naming the id.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.brilatix.R;

public final class MainNavigationDrawerViewV1Binding implements ViewBinding {
  @NonNull
  public final NavigationView rootView;

  @NonNull
  public final ConstraintLayout buildingsContainer;

  @NonNull
  public final RecyclerView buildingsList;

  @NonNull
  public final TextView buildingsTitle;

  /**
   * Nested holder built from the nav_footer_main view, so footer widgets are reached as
   * navFooterMain's fields rather than through this class.
   */
  @NonNull
  public final NavFooterMainBinding navFooterMain;

  @NonNull
  public final NavigationView navigationView;

  public MainNavigationDrawerViewV1Binding(@NonNull NavigationView rootView,
      @NonNull ConstraintLayout buildingsContainer, @NonNull RecyclerView buildingsList,
      @NonNull TextView buildingsTitle, @NonNull NavFooterMainBinding navFooterMain,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.buildingsContainer = buildingsContainer;
    this.buildingsList = buildingsList;
    this.buildingsTitle = buildingsTitle;
    this.navFooterMain = navFooterMain;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavigationDrawerViewV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavigationDrawerViewV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_navigation_drawer_view_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavigationDrawerViewV1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Order is buildings_container, buildings_list, buildings_title, nav_footer_main. If the
    // container and list exist but the title does not, id holds R.id.buildings_title at the break,
    // and the footer is never looked up.
    missingId: {
      id = R.id.buildings_container;
      ConstraintLayout buildingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buildingsContainer == null) {
        break missingId;
      }

      id = R.id.buildings_list;
      RecyclerView buildingsList = ViewBindings.findChildViewById(rootView, id);
      if (buildingsList == null) {
        break missingId;
      }

      id = R.id.buildings_title;
      TextView buildingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (buildingsTitle == null) {
        break missingId;
      }

      // The footer is first found as a plain View and only then handed to
      // NavFooterMainBinding.bind. That call does its own checks, and a NullPointerException it
      // throws for a missing footer child passes straight out rather than through the message
      // below.
      id = R.id.nav_footer_main;
      View navFooterMain = ViewBindings.findChildViewById(rootView, id);
      if (navFooterMain == null) {
        break missingId;
      }
      NavFooterMainBinding binding_navFooterMain = NavFooterMainBinding.bind(navFooterMain);

      // Same object as rootView; the field exists alongside rootView but adds no separate lookup.
      NavigationView navigationView = (NavigationView) rootView;

      return new MainNavigationDrawerViewV1Binding((NavigationView) rootView, buildingsContainer,
          buildingsList, buildingsTitle, binding_navFooterMain, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_main_v2 layout, a DrawerLayout root with a bottom navigation bar, a
 * ConstraintLayout container, a TabViewPager and an included navigation drawer. bind verifies the
 * children by id in a fixed order. It wraps the included drawer with
 * MainNavigationDrawerViewV2Binding and returns one object holding all references. inflate builds
 * the tree and delegates to bind.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brilatix.R;
import com.brilatix.views.TabViewPager;

public final class FragmentMainV2Binding implements ViewBinding {
  @NonNull
  public final DrawerLayout root;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds the bound children of the included drawer through its own binding class.
   */
  @NonNull
  public final MainNavigationDrawerViewV2Binding navigationView;

  @NonNull
  public final TabViewPager viewPager;

  public FragmentMainV2Binding(@NonNull DrawerLayout root,
      @NonNull BottomNavigationView bottomNavView, @NonNull ConstraintLayout containerView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull MainNavigationDrawerViewV2Binding navigationView, @NonNull TabViewPager viewPager) {
    this.root = root;
    this.bottomNavView = bottomNavView;
    this.containerView = containerView;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only shapes layout params, and
    // attaching happens in the addView below. This fails on a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.container_view;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // No lookup is done for the drawer, because it is rootView cast directly. A root of another
      // type raises ClassCastException here, after bottom_nav_view and container_view have already
      // been checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigation_view;
      // The include is looked up as a raw View so its absence is reported under navigation_view
      // before it is handed to the nested binding.
      View navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }
      MainNavigationDrawerViewV2Binding binding_navigationView = MainNavigationDrawerViewV2Binding.bind(navigationView);

      id = R.id.view_pager;
      TabViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMainV2Binding((DrawerLayout) rootView, bottomNavView, containerView,
          drawerLayout, binding_navigationView, viewPager);
    }
    // Converts the id of the first missing view to a resource name for the NullPointerException
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_main_v1 layout, whose root is a DrawerLayout holding a bottom navigation bar,
 * a container, a TabViewPager and an included navigation drawer. bind checks each child by id, in
 * order. The included drawer is bound through MainNavigationDrawerViewV1Binding, and the nested
 * binding is stored instead of the raw view. Both inflate overloads end in bind.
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

public final class FragmentMainV1Binding implements ViewBinding {
  @NonNull
  public final DrawerLayout root;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding for the included drawer layout, not a plain view.
   */
  @NonNull
  public final MainNavigationDrawerViewV1Binding navigationView;

  @NonNull
  public final TabViewPager viewPager;

  public FragmentMainV1Binding(@NonNull DrawerLayout root,
      @NonNull BottomNavigationView bottomNavView, @NonNull ConstraintLayout containerView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull MainNavigationDrawerViewV1Binding navigationView, @NonNull TabViewPager viewPager) {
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
  public static FragmentMainV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only provides layout params, and addView performs the
    // optional attach. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_main_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainV1Binding bind(@NonNull View rootView) {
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

      // The drawer is the root itself, so no id lookup or missing-view check applies. The cast
      // throws ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigation_view;
      // Found as a plain View first, so a missing include is reported with navigation_view's name
      // before the nested bind runs.
      View navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }
      // The nested bind resolves the drawer's own children from the included view.
      MainNavigationDrawerViewV1Binding binding_navigationView = MainNavigationDrawerViewV1Binding.bind(navigationView);

      id = R.id.view_pager;
      TabViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMainV1Binding((DrawerLayout) rootView, bottomNavView, containerView,
          drawerLayout, binding_navigationView, viewPager);
    }
    // id still holds the first failing lookup; for example, if bottom_nav_view is present but
    // container_view is missing, the message names container_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

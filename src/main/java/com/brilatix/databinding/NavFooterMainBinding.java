/*
 * Binds the drawer footer layout, whose ConstraintLayout root holds three text views and a share
 * button. The inflate overloads build it standalone. MainNavigationDrawerViewV1Binding instead
 * calls bind on the footer it finds inside its drawer, so bind serves both paths. Each child is
 * resolved by id in order, and the first absent one raises a NullPointerException naming it.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class NavFooterMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView drawerMyProfileBottomHeader;

  @NonNull
  public final TextView drawerMyProfileShareInfo;

  @NonNull
  public final TextView drawerSelectedFarm;

  @NonNull
  public final AppCompatButton drawerShareLinkButton;

  /**
   * Same ConstraintLayout as rootView, filled from the root cast and not from a lookup.
   */
  @NonNull
  public final ConstraintLayout navFooter;

  public NavFooterMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView drawerMyProfileBottomHeader, @NonNull TextView drawerMyProfileShareInfo,
      @NonNull TextView drawerSelectedFarm, @NonNull AppCompatButton drawerShareLinkButton,
      @NonNull ConstraintLayout navFooter) {
    this.rootView = rootView;
    this.drawerMyProfileBottomHeader = drawerMyProfileBottomHeader;
    this.drawerMyProfileShareInfo = drawerMyProfileShareInfo;
    this.drawerSelectedFarm = drawerSelectedFarm;
    this.drawerShareLinkButton = drawerShareLinkButton;
    this.navFooter = navFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavFooterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only informs layout parameters during inflation; attachment is a separate
   * addView that happens only for a true flag.
   */
  @NonNull
  public static NavFooterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_footer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavFooterMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Checks run drawer_my_profile_bottom_header, drawer_my_profile_share_info,
    // drawer_selected_farm, drawer_share_link_button. For example, with the three text views
    // present and no button, id is left on R.id.drawer_share_link_button and the message names it.
    missingId: {
      id = R.id.drawer_my_profile_bottom_header;
      TextView drawerMyProfileBottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (drawerMyProfileBottomHeader == null) {
        break missingId;
      }

      id = R.id.drawer_my_profile_share_info;
      TextView drawerMyProfileShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (drawerMyProfileShareInfo == null) {
        break missingId;
      }

      id = R.id.drawer_selected_farm;
      TextView drawerSelectedFarm = ViewBindings.findChildViewById(rootView, id);
      if (drawerSelectedFarm == null) {
        break missingId;
      }

      id = R.id.drawer_share_link_button;
      // The lookup result is assigned straight to AppCompatButton, so the view with this id has to
      // be that type for the assignment to hold.
      AppCompatButton drawerShareLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerShareLinkButton == null) {
        break missingId;
      }

      // When this bind is reached from the drawer binding, the nav_footer_main view itself must be
      // a ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout navFooter = (ConstraintLayout) rootView;

      return new NavFooterMainBinding((ConstraintLayout) rootView, drawerMyProfileBottomHeader,
          drawerMyProfileShareInfo, drawerSelectedFarm, drawerShareLinkButton, navFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

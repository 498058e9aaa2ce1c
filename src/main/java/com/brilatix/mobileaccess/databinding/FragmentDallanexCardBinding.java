/*
 * Wraps the fragment_dallanex_card layout so code reaches its views through typed final fields
 * instead of repeated id lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * searches under the root for nine ids in a fixed order, stops at the first one it cannot find and
 * throws with that id's resource name. Only when all nine exist does it build the binding, and
 * getRoot then returns the same root that bind received.
 */
package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.mobileaccess.R;
import com.brilatix.mobileaccess.views.CardActionView;
import com.brilatix.mobileaccess.views.LocationBannerView;
import com.brilatix.mobileaccess.views.PermissionView;

/**
 * Holds every view of the fragment_dallanex_card layout that has an id, each found and checked once
 * in bind so callers never look views up by id again.
 */
public final class FragmentDallanexCardBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a root of any other type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cardActionDescription;

  @NonNull
  public final Group cardActionGroup;

  @NonNull
  public final TextView cardActionTitle;

  @NonNull
  public final CardActionView cardActionView;

  @NonNull
  public final RecyclerView dallanexCardList;

  @NonNull
  public final LocationBannerView locationBanner;

  @NonNull
  public final PermissionView permissionsView;

  @NonNull
  public final RecyclerView remoteCardList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Stores references only and does no lookup or null check, so a direct caller must supply views
   * that match the layout itself.
   */
  public FragmentDallanexCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardActionDescription, @NonNull Group cardActionGroup,
      @NonNull TextView cardActionTitle, @NonNull CardActionView cardActionView,
      @NonNull RecyclerView dallanexCardList, @NonNull LocationBannerView locationBanner,
      @NonNull PermissionView permissionsView, @NonNull RecyclerView remoteCardList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.cardActionDescription = cardActionDescription;
    this.cardActionGroup = cardActionGroup;
    this.cardActionTitle = cardActionTitle;
    this.cardActionView = cardActionView;
    this.dallanexCardList = dallanexCardList;
    this.locationBanner = locationBanner;
    this.permissionsView = permissionsView;
    this.remoteCardList = remoteCardList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDallanexCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDallanexCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given: with true, LayoutInflater returns the parent
    // rather than the layout's root, and bind needs the root. The parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_dallanex_card, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDallanexCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block past the return, so control falls to
    // the throw with id still naming the view that was not found.
    missingId: {
      id = R.id.card_action_description;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when the id is absent.
      TextView cardActionDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardActionDescription == null) {
        break missingId;
      }

      id = R.id.card_action_group;
      Group cardActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardActionGroup == null) {
        break missingId;
      }

      id = R.id.card_action_title;
      TextView cardActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardActionTitle == null) {
        break missingId;
      }

      id = R.id.card_action_view;
      CardActionView cardActionView = ViewBindings.findChildViewById(rootView, id);
      if (cardActionView == null) {
        break missingId;
      }

      id = R.id.dallanex_card_list;
      RecyclerView dallanexCardList = ViewBindings.findChildViewById(rootView, id);
      if (dallanexCardList == null) {
        break missingId;
      }

      id = R.id.location_banner;
      LocationBannerView locationBanner = ViewBindings.findChildViewById(rootView, id);
      if (locationBanner == null) {
        break missingId;
      }

      id = R.id.permissions_view;
      PermissionView permissionsView = ViewBindings.findChildViewById(rootView, id);
      if (permissionsView == null) {
        break missingId;
      }

      id = R.id.remote_card_list;
      RecyclerView remoteCardList = ViewBindings.findChildViewById(rootView, id);
      if (remoteCardList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentDallanexCardBinding((ConstraintLayout) rootView, cardActionDescription,
          cardActionGroup, cardActionTitle, cardActionView, dallanexCardList, locationBanner,
          permissionsView, remoteCardList, swipeRefreshLayout);
    }
    // getResourceName gives the full package:type/entry name. For example, if card_action_view is
    // absent, the first three checks pass, the fourth breaks, and the message ends with that id's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

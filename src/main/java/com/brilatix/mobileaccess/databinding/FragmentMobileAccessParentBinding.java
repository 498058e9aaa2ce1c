/*
 * Gives typed access to the children of the fragment_mobile_access_parent layout. Either inflate
 * method inflates the layout and hands the root to bind. bind looks up the eight required children
 * beneath that root and only then calls the constructor, which stores them in public final fields.
 * A lookup that comes back null ends the search at that child and throws a NullPointerException
 * naming its ID. So a layout edit that drops or renames one of these IDs fails on the first bind,
 * not later when the view is used.
 */
package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.core.views.RetryView;
import com.brilatix.mobileaccess.R;

public final class FragmentMobileAccessParentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides every view it references
   * together.
   */
  @NonNull
  public final Group addInvitationCode;

  @NonNull
  public final FragmentContainerView childContainer;

  @NonNull
  public final ImageView iconAdd;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final RetryView mobileAccessUnsupportedPageView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  public FragmentMobileAccessParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addInvitationCode, @NonNull FragmentContainerView childContainer,
      @NonNull ImageView iconAdd, @NonNull TextView inviteCode,
      @NonNull RetryView mobileAccessUnsupportedPageView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addInvitationCode = addInvitationCode;
    this.childContainer = childContainer;
    this.iconAdd = iconAdd;
    this.inviteCode = inviteCode;
    this.mobileAccessUnsupportedPageView = mobileAccessUnsupportedPageView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileAccessParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileAccessParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params, then adds the root by hand when
    // attachToParent is true; parent must be non-null in that case, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mobile_access_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileAccessParentBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block past the return, and id still holds the
    // ID just tried. So if both title and toolbar are absent, only title is reported, because it
    // is checked first.
    missingId: {
      id = R.id.add_invitation_code;
      Group addInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (addInvitationCode == null) {
        break missingId;
      }

      id = R.id.child_container;
      FragmentContainerView childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.icon_add;
      ImageView iconAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconAdd == null) {
        break missingId;
      }

      id = R.id.invite_code;
      TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.mobile_access_unsupported_page_view;
      RetryView mobileAccessUnsupportedPageView = ViewBindings.findChildViewById(rootView, id);
      if (mobileAccessUnsupportedPageView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new FragmentMobileAccessParentBinding((ConstraintLayout) rootView, addInvitationCode,
          childContainer, iconAdd, inviteCode, mobileAccessUnsupportedPageView, swipeRefreshLayout,
          title, toolbar);
    }
    // getResourceName gives the package:type/entry form, so a missing child_container yields a
    // message ending in :id/child_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

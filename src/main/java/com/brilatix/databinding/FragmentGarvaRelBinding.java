/*
 * Binds the views of the fragment_office_capacity layout to typed final fields so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind. The short overload
 * passes no parent, and the full overload inflates the layout and optionally attaches it. bind
 * then resolves all seventeen child views by id, in a fixed order, before calling the constructor.
 * The object only holds references set once at bind time. A layout that lacks any required id
 * makes bind throw instead of returning a partial binding.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brilatix.R;

public final class FragmentGarvaRelBinding implements ViewBinding {
  /**
   * The inflated layout's top view: the same object given to bind, cast to CoordinatorLayout
   * there.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomMetadata;

  @NonNull
  public final ConstraintLayout calendarLayout;

  @NonNull
  public final RecyclerView calendarRecycler;

  @NonNull
  public final NestedScrollView contentList;

  @NonNull
  public final TextView currentlyRequests;

  @NonNull
  public final TextView homeDescription;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final TextView maxCapacity;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final ConstraintLayout newRequest;

  @NonNull
  public final TextView newRequestButton;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final RecyclerView requestsList;

  @NonNull
  public final Toolbar toolbar;

  public FragmentGarvaRelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout bottomMetadata,
      @NonNull ConstraintLayout calendarLayout, @NonNull RecyclerView calendarRecycler,
      @NonNull NestedScrollView contentList, @NonNull TextView currentlyRequests,
      @NonNull TextView homeDescription, @NonNull ImageView homeIcon, @NonNull TextView homeTitle,
      @NonNull TextView maxCapacity, @NonNull TextView monthName,
      @NonNull ConstraintLayout newRequest, @NonNull TextView newRequestButton,
      @NonNull ImageView next, @NonNull ImageView previous, @NonNull RecyclerView requestsList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomMetadata = bottomMetadata;
    this.calendarLayout = calendarLayout;
    this.calendarRecycler = calendarRecycler;
    this.contentList = contentList;
    this.currentlyRequests = currentlyRequests;
    this.homeDescription = homeDescription;
    this.homeIcon = homeIcon;
    this.homeTitle = homeTitle;
    this.maxCapacity = maxCapacity;
    this.monthName = monthName;
    this.newRequest = newRequest;
    this.newRequestButton = newRequestButton;
    this.next = next;
    this.previous = previous;
    this.requestsList = requestsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Meets the ViewBinding contract with the narrower CoordinatorLayout return type, so callers
    // can use coordinator methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentGarvaRelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive LayoutParams from, and the returned
    // root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGarvaRelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies LayoutParams for the root. The
    // addView below does the attaching, and bind therefore always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_office_capacity, parent, false);
    // When attachToParent is true, parent must not be null; otherwise addView is called on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGarvaRelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores the id before the lookup, so after any break, id names exactly the view
    // that failed and later ids are never checked. Example: if calendar_layout is absent, appbar
    // and bottom_metadata are found, id is left at R.id.calendar_layout, and the message names
    // that entry.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below rootView, so an id carried only by the root
      // itself does not satisfy a lookup.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_metadata;
      LinearLayout bottomMetadata = ViewBindings.findChildViewById(rootView, id);
      if (bottomMetadata == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      ConstraintLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_recycler;
      RecyclerView calendarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecycler == null) {
        break missingId;
      }

      id = R.id.content_list;
      NestedScrollView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.currently_requests;
      TextView currentlyRequests = ViewBindings.findChildViewById(rootView, id);
      if (currentlyRequests == null) {
        break missingId;
      }

      id = R.id.home_description;
      TextView homeDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeDescription == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.max_capacity;
      TextView maxCapacity = ViewBindings.findChildViewById(rootView, id);
      if (maxCapacity == null) {
        break missingId;
      }

      id = R.id.month_name;
      TextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.new_request;
      ConstraintLayout newRequest = ViewBindings.findChildViewById(rootView, id);
      if (newRequest == null) {
        break missingId;
      }

      id = R.id.new_request_button;
      TextView newRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (newRequestButton == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.requests_list;
      RecyclerView requestsList = ViewBindings.findChildViewById(rootView, id);
      if (requestsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups succeed, and it throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new FragmentGarvaRelBinding((CoordinatorLayout) rootView, appbar, bottomMetadata,
          calendarLayout, calendarRecycler, contentList, currentlyRequests, homeDescription,
          homeIcon, homeTitle, maxCapacity, monthName, newRequest, newRequestButton, next, previous,
          requestsList, toolbar);
    }
    // getResourceName gives the package:type/entry form, so the message ends with a name such as
    // one ending in id/toolbar rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException rather than a null return, so callers of either
    // inflate overload also receive it when the layout lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_mobile_access_card layout: a ConstraintLayout root holding a card list, a
 * nested card layout, a card-action section, a generate-card section, a contact button, a location
 * banner and a permission view. Callers inflate through either inflate method or pass an existing
 * root to bind, and every path meets in bind. bind checks thirteen ids in a fixed order and throws
 * naming the first absent one, so a returned binding never has a null field.
 */
package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brilatix.mobileaccess.R;
import com.brilatix.mobileaccess.views.CardActionView;
import com.brilatix.mobileaccess.views.LocationBannerView;
import com.brilatix.mobileaccess.views.PermissionView;

public final class FragmentMobileAccessCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references rather than from
   * its own content, yet bind still requires it like any drawn view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView cardActionDescription;

  /**
   * A Group sets the visibility of all views it references at once; this one and generateCardGroup
   * are separate, so changing one leaves the other's members untouched.
   */
  @NonNull
  public final Group cardActionGroup;

  @NonNull
  public final TextView cardActionTitle;

  @NonNull
  public final CardActionView cardActionView;

  /**
   * A second ConstraintLayout found under the root, distinct from rootView, which comes from the
   * cast in bind.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final MaterialButton contactUsButton;

  @NonNull
  public final TextView generateCardDescription;

  @NonNull
  public final Group generateCardGroup;

  @NonNull
  public final TextView generateCardTitle;

  @NonNull
  public final LocationBannerView locationBanner;

  @NonNull
  public final PermissionView permissionsView;

  /**
   * Trusts its arguments with no lookup or null check; only bind guarantees that every view
   * exists.
   */
  public FragmentMobileAccessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView cardActionDescription,
      @NonNull Group cardActionGroup, @NonNull TextView cardActionTitle,
      @NonNull CardActionView cardActionView, @NonNull ConstraintLayout cardLayout,
      @NonNull RecyclerView cardList, @NonNull MaterialButton contactUsButton,
      @NonNull TextView generateCardDescription, @NonNull Group generateCardGroup,
      @NonNull TextView generateCardTitle, @NonNull LocationBannerView locationBanner,
      @NonNull PermissionView permissionsView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardActionDescription = cardActionDescription;
    this.cardActionGroup = cardActionGroup;
    this.cardActionTitle = cardActionTitle;
    this.cardActionView = cardActionView;
    this.cardLayout = cardLayout;
    this.cardList = cardList;
    this.contactUsButton = contactUsButton;
    this.generateCardDescription = generateCardDescription;
    this.generateCardGroup = generateCardGroup;
    this.generateCardTitle = generateCardTitle;
    this.locationBanner = locationBanner;
    this.permissionsView = permissionsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileAccessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileAccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the layout's own top view, because LayoutInflater returns the
    // parent when attach is true. A given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_mobile_access_card, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which needs a non-null parent since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileAccessCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break leaves this block past the return and reaches the throw, where id still names
    // the lookup that failed.
    missingId: {
      id = R.id.barrier;
      // Lookups search below rootView, so the root's own id never counts as a match.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.card_action_description;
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

      id = R.id.card_layout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_list;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.contact_us_button;
      MaterialButton contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.generate_card_description;
      TextView generateCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (generateCardDescription == null) {
        break missingId;
      }

      id = R.id.generate_card_group;
      Group generateCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (generateCardGroup == null) {
        break missingId;
      }

      id = R.id.generate_card_title;
      TextView generateCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (generateCardTitle == null) {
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

      // The root cast happens only here, after all thirteen children are found; a root that is not
      // a ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new FragmentMobileAccessCardBinding((ConstraintLayout) rootView, barrier,
          cardActionDescription, cardActionGroup, cardActionTitle, cardActionView, cardLayout,
          cardList, contactUsButton, generateCardDescription, generateCardGroup, generateCardTitle,
          locationBanner, permissionsView);
    }
    // For example, if contact_us_button is absent, barrier through card_list pass, the eighth
    // check breaks, and the message ends with contact_us_button's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

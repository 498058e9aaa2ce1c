package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.brilatix.views.NewProfileItemView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** View binding for the fragment_privacy_and_security layout. */
public final class FragmentPrivacyAndSecurityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NewProfileItemView privacySecurityUpdatePasswordButton;

  @NonNull
  public final NewProfileItemView privacySecurityRequestDataButton;

  @NonNull
  public final NewProfileItemView privacySecurityClearCacheButton;

  @NonNull
  public final NewProfileItemView privacySecurityDeleteAccountButton;

  public FragmentPrivacyAndSecurityBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsing, @NonNull Toolbar toolbar, @NonNull NewProfileItemView privacySecurityUpdatePasswordButton, @NonNull NewProfileItemView privacySecurityRequestDataButton, @NonNull NewProfileItemView privacySecurityClearCacheButton, @NonNull NewProfileItemView privacySecurityDeleteAccountButton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.toolbar = toolbar;
    this.privacySecurityUpdatePasswordButton = privacySecurityUpdatePasswordButton;
    this.privacySecurityRequestDataButton = privacySecurityRequestDataButton;
    this.privacySecurityClearCacheButton = privacySecurityClearCacheButton;
    this.privacySecurityDeleteAccountButton = privacySecurityDeleteAccountButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy_and_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyAndSecurityBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.privacy_security_update_password_button;
      NewProfileItemView privacySecurityUpdatePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (privacySecurityUpdatePasswordButton == null) {
        break missingId;
      }

      id = R.id.privacy_security_request_data_button;
      NewProfileItemView privacySecurityRequestDataButton = ViewBindings.findChildViewById(rootView, id);
      if (privacySecurityRequestDataButton == null) {
        break missingId;
      }

      id = R.id.privacy_security_clear_cache_button;
      NewProfileItemView privacySecurityClearCacheButton = ViewBindings.findChildViewById(rootView, id);
      if (privacySecurityClearCacheButton == null) {
        break missingId;
      }

      id = R.id.privacy_security_delete_account_button;
      NewProfileItemView privacySecurityDeleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (privacySecurityDeleteAccountButton == null) {
        break missingId;
      }

      return new FragmentPrivacyAndSecurityBinding((CoordinatorLayout) rootView, appbar, collapsing, toolbar, privacySecurityUpdatePasswordButton, privacySecurityRequestDataButton, privacySecurityClearCacheButton, privacySecurityDeleteAccountButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

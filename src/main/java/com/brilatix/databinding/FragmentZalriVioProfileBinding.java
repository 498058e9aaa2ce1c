package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** View binding for the fragment_zalrivio_profile layout. */
public final class FragmentZalriVioProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView welteLinProfileAvatar;

  @NonNull
  public final TextView welteLinProfileTitle;

  @NonNull
  public final TextView welteLinCompanyTitle;

  @NonNull
  public final Button createPostButton;

  public FragmentZalriVioProfileBinding(@NonNull ConstraintLayout rootView, @NonNull CollapsingToolbarLayout collapsing, @NonNull Toolbar toolbar, @NonNull ImageView welteLinProfileAvatar, @NonNull TextView welteLinProfileTitle, @NonNull TextView welteLinCompanyTitle, @NonNull Button createPostButton) {
    this.rootView = rootView;
    this.collapsing = collapsing;
    this.toolbar = toolbar;
    this.welteLinProfileAvatar = welteLinProfileAvatar;
    this.welteLinProfileTitle = welteLinProfileTitle;
    this.welteLinCompanyTitle = welteLinCompanyTitle;
    this.createPostButton = createPostButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZalriVioProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZalriVioProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zalrivio_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZalriVioProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.welte_lin_profile_avatar;
      ImageView welteLinProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (welteLinProfileAvatar == null) {
        break missingId;
      }

      id = R.id.welte_lin_profile_title;
      TextView welteLinProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (welteLinProfileTitle == null) {
        break missingId;
      }

      id = R.id.welte_lin_company_title;
      TextView welteLinCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (welteLinCompanyTitle == null) {
        break missingId;
      }

      id = R.id.create_post_button;
      Button createPostButton = ViewBindings.findChildViewById(rootView, id);
      if (createPostButton == null) {
        break missingId;
      }

      return new FragmentZalriVioProfileBinding((ConstraintLayout) rootView, collapsing, toolbar, welteLinProfileAvatar, welteLinProfileTitle, welteLinCompanyTitle, createPostButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

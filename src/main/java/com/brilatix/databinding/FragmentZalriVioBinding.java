package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** View binding for the fragment_zalrivio layout. */
public final class FragmentZalriVioBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView comments;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView postIsLive;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView deletePost;

  public FragmentZalriVioBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout collapsing, @NonNull Toolbar toolbar, @NonNull LinearLayout container, @NonNull TextView title, @NonNull TextView senderName, @NonNull TextView date, @NonNull TextView time, @NonNull TextView details, @NonNull TextView description, @NonNull TextView comments, @NonNull Button actionButton, @NonNull TextView postIsLive, @NonNull LinearLayout deleteLayout, @NonNull TextView deletePost) {
    this.rootView = rootView;
    this.collapsing = collapsing;
    this.toolbar = toolbar;
    this.container = container;
    this.title = title;
    this.senderName = senderName;
    this.date = date;
    this.time = time;
    this.details = details;
    this.description = description;
    this.comments = comments;
    this.actionButton = actionButton;
    this.postIsLive = postIsLive;
    this.deleteLayout = deleteLayout;
    this.deletePost = deletePost;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZalriVioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZalriVioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zalrivio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZalriVioBinding bind(@NonNull View rootView) {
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

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.sender_name;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.comments;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.post_is_live;
      TextView postIsLive = ViewBindings.findChildViewById(rootView, id);
      if (postIsLive == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.delete_post;
      TextView deletePost = ViewBindings.findChildViewById(rootView, id);
      if (deletePost == null) {
        break missingId;
      }

      return new FragmentZalriVioBinding((CoordinatorLayout) rootView, collapsing, toolbar, container, title, senderName, date, time, details, description, comments, actionButton, postIsLive, deleteLayout, deletePost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

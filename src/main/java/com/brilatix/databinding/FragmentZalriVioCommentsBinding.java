package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** View binding for the fragment_zalrivio_comments layout. */
public final class FragmentZalriVioCommentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView welteLinRepliesList;

  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final TextView tapBelow;

  @NonNull
  public final TextView noReplies;

  @NonNull
  public final ImageView welteLinCreateReplyAvatar;

  @NonNull
  public final EditText createReplyInput;

  @NonNull
  public final TextView createReplyAction;

  public FragmentZalriVioCommentsBinding(@NonNull ConstraintLayout rootView, @NonNull CollapsingToolbarLayout collapsing, @NonNull Toolbar toolbar, @NonNull RecyclerView welteLinRepliesList, @NonNull LinearLayout noContentLayout, @NonNull TextView tapBelow, @NonNull TextView noReplies, @NonNull ImageView welteLinCreateReplyAvatar, @NonNull EditText createReplyInput, @NonNull TextView createReplyAction) {
    this.rootView = rootView;
    this.collapsing = collapsing;
    this.toolbar = toolbar;
    this.welteLinRepliesList = welteLinRepliesList;
    this.noContentLayout = noContentLayout;
    this.tapBelow = tapBelow;
    this.noReplies = noReplies;
    this.welteLinCreateReplyAvatar = welteLinCreateReplyAvatar;
    this.createReplyInput = createReplyInput;
    this.createReplyAction = createReplyAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZalriVioCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZalriVioCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zalrivio_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZalriVioCommentsBinding bind(@NonNull View rootView) {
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

      id = R.id.welte_lin_replies_list;
      RecyclerView welteLinRepliesList = ViewBindings.findChildViewById(rootView, id);
      if (welteLinRepliesList == null) {
        break missingId;
      }

      id = R.id.no_content_layout;
      LinearLayout noContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContentLayout == null) {
        break missingId;
      }

      id = R.id.tap_below;
      TextView tapBelow = ViewBindings.findChildViewById(rootView, id);
      if (tapBelow == null) {
        break missingId;
      }

      id = R.id.no_replies;
      TextView noReplies = ViewBindings.findChildViewById(rootView, id);
      if (noReplies == null) {
        break missingId;
      }

      id = R.id.welte_lin_create_reply_avatar;
      ImageView welteLinCreateReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (welteLinCreateReplyAvatar == null) {
        break missingId;
      }

      id = R.id.create_reply_input;
      EditText createReplyInput = ViewBindings.findChildViewById(rootView, id);
      if (createReplyInput == null) {
        break missingId;
      }

      id = R.id.create_reply_action;
      TextView createReplyAction = ViewBindings.findChildViewById(rootView, id);
      if (createReplyAction == null) {
        break missingId;
      }

      return new FragmentZalriVioCommentsBinding((ConstraintLayout) rootView, collapsing, toolbar, welteLinRepliesList, noContentLayout, tapBelow, noReplies, welteLinCreateReplyAvatar, createReplyInput, createReplyAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed, non-null references to the views of the fragment_article_view layout, so a screen
 * can reach them without repeated id lookups. Both inflate overloads create the view tree and hand
 * its root to bind. bind finds each required child in a fixed order and only then builds the
 * instance. If any child is absent, bind throws a NullPointerException naming the first missing id
 * instead of returning a partial binding.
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

public final class FragmentArticleViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView attendAttending;

  @NonNull
  public final TextView attendCancel;

  /**
   * Nested binding for the included content layout, made by ContentArticleViewBinding.bind from
   * the view found under R.id.content_article_view.
   */
  @NonNull
  public final ContentArticleViewBinding contentArticleView;

  public FragmentArticleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout actionLayout,
      @NonNull TextView attendAttending, @NonNull TextView attendCancel,
      @NonNull ContentArticleViewBinding contentArticleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionLayout = actionLayout;
    this.attendAttending = attendAttending;
    this.attendCancel = attendCancel;
    this.contentArticleView = contentArticleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and the view is added by hand below. An attachToParent of true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_article_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path; id keeps the
    // last id tried, which is the missing one.
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.attend_attending;
      TextView attendAttending = ViewBindings.findChildViewById(rootView, id);
      if (attendAttending == null) {
        break missingId;
      }

      id = R.id.attend_cancel;
      TextView attendCancel = ViewBindings.findChildViewById(rootView, id);
      if (attendCancel == null) {
        break missingId;
      }

      id = R.id.content_article_view;
      View contentArticleView = ViewBindings.findChildViewById(rootView, id);
      if (contentArticleView == null) {
        break missingId;
      }
      ContentArticleViewBinding binding_contentArticleView = ContentArticleViewBinding.bind(contentArticleView);

      // The cast assumes the root is a ConstraintLayout; binding a root of any other type throws
      // ClassCastException.
      return new FragmentArticleViewBinding((ConstraintLayout) rootView, actionButton,
          actionLayout, attendAttending, attendCancel, binding_contentArticleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** View binding for the fragment_welte_lin_create_post layout. */
public final class FragmentWelteLinCreatePostBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView createPostCategoryTitle;

  @NonNull
  public final RecyclerView createPostCategoryList;

  @NonNull
  public final TextView createPostTopicTitle;

  @NonNull
  public final EditText createPostTopicInput;

  @NonNull
  public final TextView createPostSubjectTitle;

  @NonNull
  public final EditText createPostSubjectInput;

  @NonNull
  public final TextView createPostDisclaimer;

  @NonNull
  public final Button createPostButton;

  public FragmentWelteLinCreatePostBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingToolbarLayout collapsing, @NonNull Toolbar toolbar, @NonNull TextView createPostCategoryTitle, @NonNull RecyclerView createPostCategoryList, @NonNull TextView createPostTopicTitle, @NonNull EditText createPostTopicInput, @NonNull TextView createPostSubjectTitle, @NonNull EditText createPostSubjectInput, @NonNull TextView createPostDisclaimer, @NonNull Button createPostButton) {
    this.rootView = rootView;
    this.collapsing = collapsing;
    this.toolbar = toolbar;
    this.createPostCategoryTitle = createPostCategoryTitle;
    this.createPostCategoryList = createPostCategoryList;
    this.createPostTopicTitle = createPostTopicTitle;
    this.createPostTopicInput = createPostTopicInput;
    this.createPostSubjectTitle = createPostSubjectTitle;
    this.createPostSubjectInput = createPostSubjectInput;
    this.createPostDisclaimer = createPostDisclaimer;
    this.createPostButton = createPostButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelteLinCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelteLinCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welte_lin_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelteLinCreatePostBinding bind(@NonNull View rootView) {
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

      id = R.id.create_post_category_title;
      TextView createPostCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (createPostCategoryTitle == null) {
        break missingId;
      }

      id = R.id.create_post_category_list;
      RecyclerView createPostCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (createPostCategoryList == null) {
        break missingId;
      }

      id = R.id.create_post_topic_title;
      TextView createPostTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (createPostTopicTitle == null) {
        break missingId;
      }

      id = R.id.create_post_topic_input;
      EditText createPostTopicInput = ViewBindings.findChildViewById(rootView, id);
      if (createPostTopicInput == null) {
        break missingId;
      }

      id = R.id.create_post_subject_title;
      TextView createPostSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (createPostSubjectTitle == null) {
        break missingId;
      }

      id = R.id.create_post_subject_input;
      EditText createPostSubjectInput = ViewBindings.findChildViewById(rootView, id);
      if (createPostSubjectInput == null) {
        break missingId;
      }

      id = R.id.create_post_disclaimer;
      TextView createPostDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (createPostDisclaimer == null) {
        break missingId;
      }

      id = R.id.create_post_button;
      Button createPostButton = ViewBindings.findChildViewById(rootView, id);
      if (createPostButton == null) {
        break missingId;
      }

      return new FragmentWelteLinCreatePostBinding((CoordinatorLayout) rootView, collapsing, toolbar, createPostCategoryTitle, createPostCategoryList, createPostTopicTitle, createPostTopicInput, createPostSubjectTitle, createPostSubjectInput, createPostDisclaimer, createPostButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

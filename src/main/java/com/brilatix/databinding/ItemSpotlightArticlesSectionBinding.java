/*
 * Binds the item_spotlight_articles_section layout, a ConstraintLayout root with a title and a
 * RecyclerView for the section's list. bind fetches articles_list and then title, returning a
 * binding only if both are found. Both inflate overloads end in bind.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class ItemSpotlightArticlesSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up before title, so when both views are absent the error names articles_list.
   */
  @NonNull
  public final RecyclerView articlesList;

  @NonNull
  public final TextView title;

  public ItemSpotlightArticlesSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView articlesList, @NonNull TextView title) {
    this.rootView = rootView;
    this.articlesList = articlesList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotlightArticlesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotlightArticlesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. Actual attachment waits for the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spotlight_articles_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotlightArticlesSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.articles_list;
      RecyclerView articlesList = ViewBindings.findChildViewById(rootView, id);
      if (articlesList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSpotlightArticlesSectionBinding((ConstraintLayout) rootView, articlesList,
          title);
    }
    // getResourceName turns the integer id into its resource name, so the message shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_articles_section layout: a title, a view_all text and a RecyclerView of articles,
 * all under a ConstraintLayout root. inflate creates the layout and passes its root to bind, and
 * bind fails fast with the name of the first missing child, so a returned object has all three
 * views.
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

public final class ItemArticlesSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView articlesList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewAll;

  public ItemArticlesSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView articlesList, @NonNull TextView title, @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.articlesList = articlesList;
    this.title = title;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the section layout; when attachToParent is true, addView
    // below attaches it to parent.
    View root = inflater.inflate(R.layout.item_articles_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlesSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order articles_list, title, view_all; if articles_list is found but title
    // is not, id equals R.id.title when the block is exited and view_all is never searched.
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

      id = R.id.view_all;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top view to be a ConstraintLayout.
      return new ItemArticlesSectionBinding((ConstraintLayout) rootView, articlesList, title,
          viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

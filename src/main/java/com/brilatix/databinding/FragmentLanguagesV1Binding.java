/*
 * Binds the fragment_languages_v1 layout, whose ConstraintLayout root holds a RecyclerView, a
 * title TextView and a Toolbar. inflate inflates the layout and hands the root to bind, which
 * finds the three children by id in that order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class FragmentLanguagesV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languagesList;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  public FragmentLanguagesV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languagesList, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.languagesList = languagesList;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguagesV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the parent only provides layout parameters. The root is added
   * with addView when attachToParent is true, which means a null parent works only when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentLanguagesV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_languages_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The title and toolbar ids are looked up only under this root, so the same names in other
   * layouts do not interfere. The final cast requires the root itself to be a ConstraintLayout.
   * For example, a root that lacks only toolbar passes the first two checks and then fails naming
   * toolbar.
   */
  @NonNull
  public static FragmentLanguagesV1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.languages_list;
      RecyclerView languagesList = ViewBindings.findChildViewById(rootView, id);
      if (languagesList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLanguagesV1Binding((ConstraintLayout) rootView, languagesList, title,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

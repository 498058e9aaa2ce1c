/*
 * Gives typed access to five required children of the layout inflated below, whose root must be a
 * NestedScrollView. That layout's resource name does not follow the class name, so find it through
 * the R.layout reference rather than by the class. bind resolves the description, group, title,
 * guideline and sc_card_list views and builds the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.mobileaccess.R;

public final class FragmentZalmeLiaCardBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView generateCardDescription;

  /**
   * A ConstraintLayout Group; its visibility applies to all the views it references, so one
   * visibility change covers all of them.
   */
  @NonNull
  public final Group generateCardGroup;

  @NonNull
  public final TextView generateCardTitle;

  /**
   * A ConstraintLayout Guideline is an invisible anchor for constraints, so it is bound even
   * though it shows nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView scCardList;

  public FragmentZalmeLiaCardBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView generateCardDescription, @NonNull Group generateCardGroup,
      @NonNull TextView generateCardTitle, @NonNull Guideline guideline,
      @NonNull RecyclerView scCardList) {
    this.rootView = rootView;
    this.generateCardDescription = generateCardDescription;
    this.generateCardGroup = generateCardGroup;
    this.generateCardTitle = generateCardTitle;
    this.guideline = guideline;
    this.scCardList = scCardList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZalmeLiaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZalmeLiaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root joins parent solely through the addView
    // call when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_swift_connect_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZalmeLiaCardBinding bind(@NonNull View rootView) {
    // Resolve each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in alphabetical order of ID name, so if generate_card_title and sc_card_list are
    // both missing, the error names generate_card_title.
    missingId: {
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.sc_card_list;
      RecyclerView scCardList = ViewBindings.findChildViewById(rootView, id);
      if (scCardList == null) {
        break missingId;
      }

      // Reached only when all five children exist; the cast requires the root to be a
      // NestedScrollView.
      return new FragmentZalmeLiaCardBinding((NestedScrollView) rootView,
          generateCardDescription, generateCardGroup, generateCardTitle, guideline, scCardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

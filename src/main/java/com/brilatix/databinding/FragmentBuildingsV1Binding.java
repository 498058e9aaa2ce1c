/*
 * Wraps the fragment_buildings_v1 layout in an object that holds its list, toolbar and three text
 * views as final fields. inflate builds the tree and passes its root to bind. bind looks up the
 * five children one at a time and throws, naming the id, on the first one not found. getRoot
 * returns the root typed as ConstraintLayout.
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

public final class FragmentBuildingsV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView buildingsList;

  @NonNull
  public final TextView previousScreenName;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters come in a different order from the fields, with rootView fifth and buildingsList
   * last; bind passes them in this order, so any new caller must match it rather than the field
   * order.
   */
  public FragmentBuildingsV1Binding(@NonNull TextView previousScreenName,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView buildingsList) {
    this.rootView = rootView;
    this.buildingsList = buildingsList;
    this.previousScreenName = previousScreenName;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingsV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingsV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout parameters here and attaching is done
    // separately below; attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_buildings_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingsV1Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run buildings_list, previous_screen_name, sub_title, title, toolbar; when
    // several are absent, only the first in this order is reported.
    missingId: {
      id = R.id.buildings_list;
      RecyclerView buildingsList = ViewBindings.findChildViewById(rootView, id);
      if (buildingsList == null) {
        break missingId;
      }

      id = R.id.previous_screen_name;
      TextView previousScreenName = ViewBindings.findChildViewById(rootView, id);
      if (previousScreenName == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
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

      // Casting rootView to ConstraintLayout throws ClassCastException for any other root type.
      return new FragmentBuildingsV1Binding(previousScreenName, subTitle, title, toolbar,
          (ConstraintLayout) rootView, buildingsList);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "com.brilatix:id/toolbar" when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

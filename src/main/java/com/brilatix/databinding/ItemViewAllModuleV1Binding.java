/*
 * Binds the older view-all module item layout: a ConstraintLayout root holding a bottom stroke, a
 * partner logo and a title. inflate creates the tree and hands it to bind. bind resolves the three
 * children by id and reuses the root as moduleItemView. A missing child stops bind with a
 * NullPointerException that names the id being searched at that moment.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class ItemViewAllModuleV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomStroke;

  @NonNull
  public final ConstraintLayout moduleItemView;

  @NonNull
  public final ImageView partnerLogo;

  @NonNull
  public final TextView title;

  /**
   * Parameter order differs from field order: the three children come first and the root fourth,
   * so direct callers must follow this signature, as bind does.
   */
  public ItemViewAllModuleV1Binding(@NonNull View bottomStroke,
      @NonNull ImageView partnerLogo, @NonNull TextView title,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout moduleItemView) {
    this.rootView = rootView;
    this.bottomStroke = bottomStroke;
    this.moduleItemView = moduleItemView;
    this.partnerLogo = partnerLogo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllModuleV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAllModuleV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_all_module_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllModuleV1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.bottomStroke;
      // Typed only as View, so any widget carrying the bottomStroke id satisfies the lookup
      // without a narrower cast.
      View bottomStroke = ViewBindings.findChildViewById(rootView, id);
      if (bottomStroke == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it never sets id and can never be the name
      // in the missing-view message; a non-ConstraintLayout root throws ClassCastException here
      // instead.
      ConstraintLayout moduleItemView = (ConstraintLayout) rootView;

      id = R.id.partner_logo;
      ImageView partnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (partnerLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast twice, so rootView and moduleItemView end up as the same object.
      return new ItemViewAllModuleV1Binding(bottomStroke, partnerLogo, title,
          (ConstraintLayout) rootView, moduleItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

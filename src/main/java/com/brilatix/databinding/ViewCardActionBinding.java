/*
 * Gives typed access to the four image views and the root layout of view_card_action. inflate
 * creates the layout, optionally adds it to a container, and passes its root to bind. bind looks
 * up circle, circleForeground, doneMark and phone in that order and stops at the first one
 * missing, reporting its resource name. The parent field is the root itself, not the container
 * given to inflate.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class ViewCardActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView circleForeground;

  @NonNull
  public final ImageView doneMark;

  /**
   * Same ConstraintLayout as rootView; it is unrelated to the parent argument of inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView phone;

  public ViewCardActionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView circle,
      @NonNull ImageView circleForeground, @NonNull ImageView doneMark,
      @NonNull ConstraintLayout parent, @NonNull ImageView phone) {
    this.rootView = rootView;
    this.circle = circle;
    this.circleForeground = circleForeground;
    this.doneMark = doneMark;
    this.parent = parent;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the layout's own root view; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_card_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardActionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the view that failed. If
    // circleForeground is absent, the exception reads "Missing required view with ID: " followed
    // by that id's full resource name.
    missingId: {
      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.circle_foreground;
      ImageView circleForeground = ViewBindings.findChildViewById(rootView, id);
      if (circleForeground == null) {
        break missingId;
      }

      id = R.id.done_mark;
      ImageView doneMark = ViewBindings.findChildViewById(rootView, id);
      if (doneMark == null) {
        break missingId;
      }

      // Done between lookups, so a root that is not a ConstraintLayout raises ClassCastException
      // before phone is checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new ViewCardActionBinding((ConstraintLayout) rootView, circle, circleForeground, doneMark, parent, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

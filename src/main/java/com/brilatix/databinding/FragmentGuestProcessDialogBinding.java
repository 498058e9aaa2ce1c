/*
 * Wraps the inflated guest-process dialog layout in an object that keeps a typed reference to each
 * of its named child views. Both inflate overloads end in bind, which looks up every child in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first view
 * it could not find. The root must be a ConstraintLayout.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class FragmentGuestProcessDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView proceed;

  @NonNull
  public final AppCompatImageView questionMarkIcon;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so any kind of view carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View verticalDivider;

  public FragmentGuestProcessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView close, @NonNull TextView description, @NonNull TextView proceed,
      @NonNull AppCompatImageView questionMarkIcon, @NonNull TextView title,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.proceed = proceed;
    this.questionMarkIcon = questionMarkIcon;
    this.title = title;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestProcessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guest_process_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestProcessDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error path can name the failing view.
    int id;
    // A null result from any lookup breaks to the exception below, so the constructor runs only
    // when all six children were found.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.proceed;
      TextView proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.question_mark_icon;
      AppCompatImageView questionMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionMarkIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException rather
      // than the missing-view error.
      return new FragmentGuestProcessDialogBinding((ConstraintLayout) rootView, close, description,
          proceed, questionMarkIcon, title, verticalDivider);
    }
    // If question_mark_icon were absent, id would still hold R.id.question_mark_icon, and the
    // message would carry its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

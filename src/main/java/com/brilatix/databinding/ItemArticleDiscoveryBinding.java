/*
 * Binds the item_article_discovery layout, exposing the same six view names and types as the
 * item_article binding: the calendar container, its date and month text, description, image and
 * title. inflate builds the layout and forwards its root to bind, and bind may also be used alone
 * on an existing root. Because bind returns only after every child lookup succeeds, each field of
 * an instance refers to a real view.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class ItemArticleDiscoveryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout calendar;

  @NonNull
  public final TextView calendarDate;

  @NonNull
  public final TextView calendarMonth;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public ItemArticleDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout calendar, @NonNull TextView calendarDate,
      @NonNull TextView calendarMonth, @NonNull TextView description, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.calendarDate = calendarDate;
    this.calendarMonth = calendarMonth;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the inflater returns the layout root; parent
    // only shapes its layout params, and addView below performs any attaching.
    View root = inflater.inflate(R.layout.item_article_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDiscoveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is left by break as soon as one lookup returns null; since id was set just
    // before that lookup, the code after the block knows which view was absent. For example, a
    // layout lacking only image stops at R.id.image, and title is never searched.
    missingId: {
      id = R.id.calendar;
      LinearLayout calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendar_date;
      TextView calendarDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarDate == null) {
        break missingId;
      }

      id = R.id.calendar_month;
      TextView calendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonth == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemArticleDiscoveryBinding((ConstraintLayout) rootView, calendar, calendarDate,
          calendarMonth, description, image, title);
    }
    // getResourceName maps the ID to its resource name, so the NullPointerException message reads
    // as a view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds view_promo_tile, inflating its views into a parent supplied by the caller, which becomes
 * the binding root. bind looks up seven required children by id: the calendar block with its date
 * and month texts, the container, the description, the image and the title. The lookups run in
 * that fixed order, each id saved before its search. The first miss throws with that id's resource
 * name, so a returned binding has every field set.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class ViewPromoTileBinding implements ViewBinding {
  /**
   * The parent given to inflate or the view passed to bind; promoTileContainer is the separate
   * ConstraintLayout found inside it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout promoTileCalendar;

  @NonNull
  public final TextView promoTileCalendarDate;

  @NonNull
  public final TextView promoTileCalendarMonth;

  @NonNull
  public final ConstraintLayout promoTileContainer;

  @NonNull
  public final TextView promoTileDescription;

  @NonNull
  public final ImageView promoTileImage;

  @NonNull
  public final TextView promoTileTitle;

  public ViewPromoTileBinding(@NonNull View rootView, @NonNull LinearLayout promoTileCalendar,
      @NonNull TextView promoTileCalendarDate, @NonNull TextView promoTileCalendarMonth,
      @NonNull ConstraintLayout promoTileContainer, @NonNull TextView promoTileDescription,
      @NonNull ImageView promoTileImage, @NonNull TextView promoTileTitle) {
    this.rootView = rootView;
    this.promoTileCalendar = promoTileCalendar;
    this.promoTileCalendarDate = promoTileCalendarDate;
    this.promoTileCalendarMonth = promoTileCalendarMonth;
    this.promoTileContainer = promoTileContainer;
    this.promoTileDescription = promoTileDescription;
    this.promoTileImage = promoTileImage;
    this.promoTileTitle = promoTileTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoTileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is refused because the parent is both the inflation target and the view bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the views are attached to parent, so bind(parent) reaches them.
    inflater.inflate(R.layout.view_promo_tile, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPromoTileBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed. For example, if the month text is missing, the
    // calendar and date checks pass, the third lookup breaks, and the message names the resource
    // of R.id.promo_tile_calendar_month.
    missingId: {
      id = R.id.promo_tile_calendar;
      // The generic findChildViewById returns whatever type the variable asks for, so a view of
      // another class under this id fails here with ClassCastException.
      LinearLayout promoTileCalendar = ViewBindings.findChildViewById(rootView, id);
      if (promoTileCalendar == null) {
        break missingId;
      }

      id = R.id.promo_tile_calendar_date;
      TextView promoTileCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (promoTileCalendarDate == null) {
        break missingId;
      }

      id = R.id.promo_tile_calendar_month;
      TextView promoTileCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (promoTileCalendarMonth == null) {
        break missingId;
      }

      id = R.id.promo_tile_container;
      ConstraintLayout promoTileContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoTileContainer == null) {
        break missingId;
      }

      id = R.id.promo_tile_description;
      TextView promoTileDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoTileDescription == null) {
        break missingId;
      }

      id = R.id.promo_tile_image;
      ImageView promoTileImage = ViewBindings.findChildViewById(rootView, id);
      if (promoTileImage == null) {
        break missingId;
      }

      id = R.id.promo_tile_title;
      TextView promoTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTileTitle == null) {
        break missingId;
      }

      return new ViewPromoTileBinding(rootView, promoTileCalendar, promoTileCalendarDate,
          promoTileCalendarMonth, promoTileContainer, promoTileDescription, promoTileImage,
          promoTileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

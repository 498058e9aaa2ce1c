/*
 * Binds the item_calendar_date layout, a LinearLayout root holding two text views, calendarDayNum
 * and calendarDayWeekName. calendarDayRoot is the root itself, so it and rootView refer to the
 * same view. inflate passes the inflated root to bind, which checks both text children and throws
 * naming the first one absent.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class ItemCalendarDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView calendarDayNum;

  @NonNull
  public final LinearLayout calendarDayRoot;

  @NonNull
  public final TextView calendarDayWeekName;

  public ItemCalendarDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarDayNum, @NonNull LinearLayout calendarDayRoot,
      @NonNull TextView calendarDayWeekName) {
    this.rootView = rootView;
    this.calendarDayNum = calendarDayNum;
    this.calendarDayRoot = calendarDayRoot;
    this.calendarDayWeekName = calendarDayWeekName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root; addView below attaches it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the two lookups, so if calendar_day_num is found but
    // calendar_day_week_name is not, the message names calendar_day_week_name.
    missingId: {
      id = R.id.calendar_day_num;
      TextView calendarDayNum = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayNum == null) {
        break missingId;
      }

      // This field is the root taken by a cast rather than a lookup, so it needs no null check but
      // does require the root to be a LinearLayout.
      LinearLayout calendarDayRoot = (LinearLayout) rootView;

      id = R.id.calendar_day_week_name;
      TextView calendarDayWeekName = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayWeekName == null) {
        break missingId;
      }

      return new ItemCalendarDateBinding((LinearLayout) rootView, calendarDayNum, calendarDayRoot,
          calendarDayWeekName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

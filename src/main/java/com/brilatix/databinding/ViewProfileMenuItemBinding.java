/*
 * Binds view_profile_menu_item, whose views are inflated into a parent supplied by the caller;
 * that parent then acts as the root. bind requires five children, checked in this order:
 * description, icon, iconArrow, separator and title. It throws naming the first one missing, so a
 * partial binding is never returned.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class ViewProfileMenuItemBinding implements ViewBinding {
  /**
   * The container passed to inflate, or the view handed to bind; it is not created from this
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  public ViewProfileMenuItemBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull ImageView iconArrow, @NonNull View separator,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.iconArrow = iconArrow;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected explicitly because parent is both where the views go and what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent when it is non-null, which the check above
    // ensures.
    inflater.inflate(R.layout.view_profile_menu_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break carries the failing id to the message. For
    // example, with no separator, the fourth lookup breaks out and the exception names the
    // resource of R.id.separator.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewProfileMenuItemBinding(rootView, description, icon, iconArrow, separator,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

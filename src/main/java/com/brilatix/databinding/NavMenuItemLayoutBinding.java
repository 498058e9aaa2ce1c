/*
 * Binds the views of nav_menu_item_layout, which are inflated straight into a parent supplied by
 * the caller; that parent then serves as the binding root. bind looks up three required children
 * by id and throws with the resource name of the first one missing, so a binding exists only when
 * all three were found.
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

public final class NavMenuItemLayoutBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view was given to bind; it is not a view created
   * from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View navMenuItemBottomLine;

  @NonNull
  public final ImageView navMenuItemIcon;

  @NonNull
  public final TextView navMenuItemText;

  public NavMenuItemLayoutBinding(@NonNull View rootView, @NonNull View navMenuItemBottomLine,
      @NonNull ImageView navMenuItemIcon, @NonNull TextView navMenuItemText) {
    this.rootView = rootView;
    this.navMenuItemBottomLine = navMenuItemBottomLine;
    this.navMenuItemIcon = navMenuItemIcon;
    this.navMenuItemText = navMenuItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time despite the annotation, because the parent is both the inflation target
    // and the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent, so bind(parent) finds them
    // beneath it.
    inflater.inflate(R.layout.nav_menu_item_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static NavMenuItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_menu_item_bottom_line;
      View navMenuItemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemBottomLine == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_icon;
      ImageView navMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.nav_menu_item_text;
      TextView navMenuItemText = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemText == null) {
        break missingId;
      }

      return new NavMenuItemLayoutBinding(rootView, navMenuItemBottomLine, navMenuItemIcon,
          navMenuItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

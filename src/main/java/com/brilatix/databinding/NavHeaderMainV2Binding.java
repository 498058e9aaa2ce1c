/*
 * Holds typed references to the views of the nav_header_main_v2 layout. Both inflate overloads
 * create the layout and pass its root to bind, which finds each required child by id and throws,
 * naming the first id it could not find, before any binding is built. The root doubles as the
 * header view, so rootView and drawerV2HeaderView refer to the same ConstraintLayout.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class NavHeaderMainV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View drawerV2BottomLine;

  @NonNull
  public final ImageButton drawerV2CloseButton;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout drawerV2HeaderView;

  @NonNull
  public final TextView drawerV2Title;

  public NavHeaderMainV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View drawerV2BottomLine, @NonNull ImageButton drawerV2CloseButton,
      @NonNull ConstraintLayout drawerV2HeaderView, @NonNull TextView drawerV2Title) {
    this.rootView = rootView;
    this.drawerV2BottomLine = drawerV2BottomLine;
    this.drawerV2CloseButton = drawerV2CloseButton;
    this.drawerV2HeaderView = drawerV2HeaderView;
    this.drawerV2Title = drawerV2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root rather
    // than parent. addView below attaches it when asked, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.nav_header_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the one that failed. For
    // example, a missing close button exits with id holding R.id.drawer_v2_close_button, and the
    // message below names it.
    missingId: {
      id = R.id.drawer_v2_bottom_line;
      View drawerV2BottomLine = ViewBindings.findChildViewById(rootView, id);
      if (drawerV2BottomLine == null) {
        break missingId;
      }

      id = R.id.drawer_v2_close_button;
      ImageButton drawerV2CloseButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerV2CloseButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout, before the title is
      // checked.
      ConstraintLayout drawerV2HeaderView = (ConstraintLayout) rootView;

      id = R.id.drawer_v2_title;
      TextView drawerV2Title = ViewBindings.findChildViewById(rootView, id);
      if (drawerV2Title == null) {
        break missingId;
      }

      return new NavHeaderMainV2Binding((ConstraintLayout) rootView, drawerV2BottomLine,
          drawerV2CloseButton, drawerV2HeaderView, drawerV2Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the toolbar_web_view layout, whose root is a Toolbar holding a title TextView. Inflation
 * passes the root to bind, which casts it and looks up the single title child, throwing with that
 * id's resource name if it is absent. rootView and toolbar are one and the same object.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class ToolbarWebViewBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView webViewToolbarTitle;

  public ToolbarWebViewBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView webViewToolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webViewToolbarTitle = webViewToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the Toolbar root, not parent, is returned. addView attaches it
    // afterwards, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWebViewBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the root is a Toolbar; the cast runs before the title
    // lookup.
    Toolbar toolbar = (Toolbar) rootView;

    int id = R.id.web_view_toolbar_title;
    TextView webViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (webViewToolbarTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToolbarWebViewBinding((Toolbar) rootView, toolbar, webViewToolbarTitle);
  }
}

/*
 * Binds the fragment_web_view layout, pairing a ConstraintLayout root and a WebView with a nested
 * ToolbarWebViewBinding for the toolbar view. bind finds the toolbar view by id, binds it through
 * ToolbarWebViewBinding.bind, then finds the WebView. It throws a NullPointerException naming the
 * first of these two ids it cannot find.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a whole binding rather than a single view, so the toolbar's own children are reached
   * through that binding's fields.
   */
  @NonNull
  public final ToolbarWebViewBinding toolbar;

  @NonNull
  public final WebView webViewHost;

  public FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarWebViewBinding toolbar, @NonNull WebView webViewHost) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webViewHost = webViewHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Typed as plain View because it is only passed on to ToolbarWebViewBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before web_view_host is looked up, so any exception from ToolbarWebViewBinding.bind
      // propagates first and does not pass through this method's missing-id message.
      ToolbarWebViewBinding binding_toolbar = ToolbarWebViewBinding.bind(toolbar);

      id = R.id.web_view_host;
      WebView webViewHost = ViewBindings.findChildViewById(rootView, id);
      if (webViewHost == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, binding_toolbar, webViewHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

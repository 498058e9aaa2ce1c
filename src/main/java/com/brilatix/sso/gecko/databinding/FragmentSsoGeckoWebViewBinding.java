/*
 * Binds the fragment_sso_gecko_web_view layout to typed fields. inflate() creates the layout's
 * view tree, and bind() looks up the GeckoView host, the toolbar and its title TextView by ID
 * under a given root. The resulting object holds those three views plus the ConstraintLayout root,
 * which getRoot() returns.
 */
package com.brilatix.sso.gecko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.sso.gecko.R;

import org.mozilla.geckoview.GeckoView;

public final class FragmentSsoGeckoWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GeckoView geckoWebViewHost;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView webViewToolbarTitle;

  public FragmentSsoGeckoWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeckoView geckoWebViewHost, @NonNull Toolbar toolbar,
      @NonNull TextView webViewToolbarTitle) {
    this.rootView = rootView;
    this.geckoWebViewHost = geckoWebViewHost;
    this.toolbar = toolbar;
    this.webViewToolbarTitle = webViewToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsoGeckoWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsoGeckoWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because the inflater would otherwise return the parent
    // rather than the layout root; the root is added by hand instead, so bind() still receives the
    // layout's own top view.
    View root = inflater.inflate(R.layout.fragment_sso_gecko_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsoGeckoWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found, and the error below can report it.
    missingId: {
      id = R.id.gecko_web_view_host;
      GeckoView geckoWebViewHost = ViewBindings.findChildViewById(rootView, id);
      if (geckoWebViewHost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view_toolbar_title;
      TextView webViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (webViewToolbarTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with
      // ClassCastException.
      return new FragmentSsoGeckoWebViewBinding((ConstraintLayout) rootView, geckoWebViewHost,
          toolbar, webViewToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

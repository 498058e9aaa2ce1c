/*
 * Binds the fragment_micro_frontend layout: a ConstraintLayout holding a WebView, back and forward
 * buttons, a footer view and group, a toolbar shadow and an included toolbar. bind resolves each
 * child by id in order and wraps the included toolbar in a ToolbarWebViewBinding. A missing view
 * ends with a NullPointerException naming it. The inflate overloads only build the tree and call
 * bind.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;
import com.brilatix.core.views.TopShadowView;

public final class FragmentMicroFrontendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton backButton;

  /**
   * Bound as a plain View, so only its presence is checked and no specific widget type is assumed.
   */
  @NonNull
  public final View footer;

  /**
   * A ConstraintLayout Group, a helper that references other views by id rather than containing
   * them.
   */
  @NonNull
  public final Group footerGroup;

  @NonNull
  public final ImageButton forwardButton;

  /**
   * The nested binding for the included toolbar layout, not the raw view.
   */
  @NonNull
  public final ToolbarWebViewBinding toolbar;

  @NonNull
  public final TopShadowView toolbarShadow;

  @NonNull
  public final WebView webViewHost;

  public FragmentMicroFrontendBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton backButton, @NonNull View footer, @NonNull Group footerGroup,
      @NonNull ImageButton forwardButton, @NonNull ToolbarWebViewBinding toolbar,
      @NonNull TopShadowView toolbarShadow, @NonNull WebView webViewHost) {
    this.root = root;
    this.backButton = backButton;
    this.footer = footer;
    this.footerGroup = footerGroup;
    this.forwardButton = forwardButton;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.webViewHost = webViewHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMicroFrontendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroFrontendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent only supplies layout params, and addView
    // attaches it when asked. With a null parent and attachToParent true, addView throws.
    View root = inflater.inflate(R.layout.fragment_micro_frontend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroFrontendBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    // For example, if back_button and footer exist but footer_group does not, the error names
    // footer_group and nothing after it is checked.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_group;
      Group footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      id = R.id.forward_button;
      ImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is located as a plain View first so its absence is reported under toolbar,
      // before the nested binding is involved.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Resolves the toolbar layout's own children inside the included view.
      ToolbarWebViewBinding binding_toolbar = ToolbarWebViewBinding.bind(toolbar);

      id = R.id.toolbar_shadow;
      TopShadowView toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.web_view_host;
      WebView webViewHost = ViewBindings.findChildViewById(rootView, id);
      if (webViewHost == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMicroFrontendBinding((ConstraintLayout) rootView, backButton, footer,
          footerGroup, forwardButton, binding_toolbar, toolbarShadow, webViewHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

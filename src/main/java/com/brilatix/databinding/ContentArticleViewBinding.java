/*
 * Wraps the view tree of the article layout in one object whose final fields hold each looked-up
 * view, so callers reach them without their own lookups. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or call bind directly on a tree they
 * already have. bind resolves seventeen views in a fixed order and then builds the instance. The
 * date-and-address block is not kept as a plain view but wrapped in a ContentDateAddressBinding,
 * so that block's own lookups also run during this bind. Any missing view aborts with an exception
 * naming the first absent ID.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.R;

/**
 * Every field is final and set once in the constructor, so a kept binding keeps the whole inflated
 * tree reachable for as long as it is held.
 */
public final class ContentArticleViewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView articleShareButton;

  @NonNull
  public final TextView attendDescription;

  @NonNull
  public final AppCompatTextView attendTitle;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View contentArticlePlaceholder;

  /**
   * Unlike the other fields this holds a nested binding, not a view; its getRoot() is the view
   * found under date_address_block, and its own fields reach the views inside that block.
   */
  @NonNull
  public final ContentDateAddressBinding dateAddressBlock;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView host;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores the given views unchanged and does no lookup or null check, so nothing here confirms
   * that the views come from one tree.
   */
  public ContentArticleViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView articleShareButton,
      @NonNull TextView attendDescription, @NonNull AppCompatTextView attendTitle,
      @NonNull ImageView backdrop, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout container, @NonNull View contentArticlePlaceholder,
      @NonNull ContentDateAddressBinding dateAddressBlock, @NonNull TextView description,
      @NonNull TextView host, @NonNull ImageView logo, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.articleShareButton = articleShareButton;
    this.attendDescription = attendDescription;
    this.attendTitle = attendTitle;
    this.backdrop = backdrop;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.contentArticlePlaceholder = contentArticlePlaceholder;
    this.dateAddressBlock = dateAddressBlock;
    this.description = description;
    this.host = host;
    this.logo = logo;
    this.nestedScrollView = nestedScrollView;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root, and
    // inflate returns the layout root rather than parent, which is what bind must receive;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.content_article_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentArticleViewBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still names the view that was not found.
    int id;
    // Each break skips the return and falls through to the throw after the block; the block can
    // only end normally through its return.
    missingId: {
      id = R.id.appbar;
      // Lookups run in this fixed order, and only the first missing view is reported: if both logo
      // and title are absent, the message names logo.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.article_share_button;
      ImageView articleShareButton = ViewBindings.findChildViewById(rootView, id);
      if (articleShareButton == null) {
        break missingId;
      }

      id = R.id.attend_description;
      TextView attendDescription = ViewBindings.findChildViewById(rootView, id);
      if (attendDescription == null) {
        break missingId;
      }

      id = R.id.attend_title;
      AppCompatTextView attendTitle = ViewBindings.findChildViewById(rootView, id);
      if (attendTitle == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_article_placeholder;
      View contentArticlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (contentArticlePlaceholder == null) {
        break missingId;
      }

      id = R.id.date_address_block;
      // Fetched as a plain View because only the nested binding uses it;
      // ContentDateAddressBinding.bind then checks the block's own children and throws its own
      // exception, naming the inner ID, if one is absent.
      View dateAddressBlock = ViewBindings.findChildViewById(rootView, id);
      if (dateAddressBlock == null) {
        break missingId;
      }
      ContentDateAddressBinding binding_dateAddressBlock = ContentDateAddressBinding.bind(dateAddressBlock);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.host;
      TextView host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a CoordinatorLayout, for example when
      // bind is called on a child view instead of the layout root.
      return new ContentArticleViewBinding((CoordinatorLayout) rootView, appbar, articleShareButton,
          attendDescription, attendTitle, backdrop, collapsingToolbarLayout, container,
          contentArticlePlaceholder, binding_dateAddressBlock, description, host, logo,
          nestedScrollView, subtitle, title, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to catch this failure
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

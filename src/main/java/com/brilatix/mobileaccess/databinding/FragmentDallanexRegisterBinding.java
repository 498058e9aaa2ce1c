/*
 * Binds the fragment_dallanex_register layout, whose fields cover a toolbar with its title, a form
 * with email views and a submit view, an error area, and a RetryView. inflate builds the layout
 * without attaching it, adds it to a parent only when asked, and always finishes in bind. bind
 * checks eleven ids one after another and throws on the first absent one, so a binding it returns
 * has every field set.
 */
package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.core.views.RetryView;
import com.brilatix.mobileaccess.R;

/**
 * Holds the views of the fragment_dallanex_register layout, including the FragmentContainerView
 * child container; all eleven children are required.
 */
public final class FragmentDallanexRegisterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView childContainer;

  @NonNull
  public final TextView emailField;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final RetryView dallanexUnsupportedPageView;

  /**
   * registerView is a second ConstraintLayout found under the root and is distinct from rootView,
   * which comes only from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout registerView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Takes the views in the same order bind finds them, and nothing here checks them.
   */
  public FragmentDallanexRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView childContainer, @NonNull TextView emailField,
      @NonNull TextView emailTitle, @NonNull TextView errorText, @NonNull LinearLayout errorView,
      @NonNull RetryView dallanexUnsupportedPageView, @NonNull ConstraintLayout registerView,
      @NonNull TextView submit, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.emailField = emailField;
    this.emailTitle = emailTitle;
    this.errorText = errorText;
    this.errorView = errorView;
    this.dallanexUnsupportedPageView = dallanexUnsupportedPageView;
    this.registerView = registerView;
    this.submit = submit;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDallanexRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDallanexRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even with a parent so that the return value is the layout's root, the view
    // bind expects; with true, LayoutInflater would return the parent.
    View root = inflater.inflate(R.layout.fragment_dallanex_register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDallanexRegisterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any break below skips the return and lands on the throw with id set to the lookup that
    // failed.
    missingId: {
      id = R.id.child_container;
      // The search covers views under rootView and yields null when the id is absent.
      FragmentContainerView childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextView emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Checked sixth, after error_view and before register_view; this order decides which id the
      // error names when several views are missing.
      id = R.id.dallanex_unsupported_page_view;
      RetryView dallanexUnsupportedPageView = ViewBindings.findChildViewById(rootView, id);
      if (dallanexUnsupportedPageView == null) {
        break missingId;
      }

      id = R.id.register_view;
      ConstraintLayout registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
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

      // The cast to ConstraintLayout happens only after all lookups, so a wrong root type with
      // every child present throws ClassCastException, not the missing-view error.
      return new FragmentDallanexRegisterBinding((ConstraintLayout) rootView, childContainer,
          emailField, emailTitle, errorText, errorView, dallanexUnsupportedPageView, registerView,
          submit, title, toolbar, toolbarTitle);
    }
    // For example, if toolbar is absent, the first nine lookups pass, the tenth breaks, and the
    // message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

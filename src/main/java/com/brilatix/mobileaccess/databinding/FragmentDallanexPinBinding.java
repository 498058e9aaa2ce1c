/*
 * Turns the fragment_dallanex_pin layout, rooted at a NestedScrollView, into one object with typed
 * fields for its pin-entry views. Both inflate methods inflate the layout detached and hand the
 * root to bind, which looks up seven ids in order and either returns a filled binding or throws
 * naming the first absent id. Nothing is cached beyond the final fields, so each call builds a new
 * binding.
 */
package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.mobileaccess.R;
import com.brilatix.mobileaccess.views.code.CodeView;

/**
 * Holds the views of the fragment_dallanex_pin layout; all seven listed children must be present or
 * bind throws.
 */
public final class FragmentDallanexPinBinding implements ViewBinding {
  /**
   * bind casts the given root to NestedScrollView, so a root of a different type throws
   * ClassCastException instead of being stored here.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CodeView codeView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout errorPin;

  @NonNull
  public final TextView errorPinText;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView pinExpiresIn;

  @NonNull
  public final TextView pinTitle;

  public FragmentDallanexPinBinding(@NonNull NestedScrollView rootView, @NonNull CodeView codeView,
      @NonNull TextView description, @NonNull LinearLayout errorPin,
      @NonNull TextView errorPinText, @NonNull TextView next, @NonNull TextView pinExpiresIn,
      @NonNull TextView pinTitle) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.description = description;
    this.errorPin = errorPin;
    this.errorPinText = errorPinText;
    this.next = next;
    this.pinExpiresIn = pinExpiresIn;
    this.pinTitle = pinTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDallanexPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDallanexPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view, while the parent, if
    // given, still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_dallanex_pin, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it with no
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDallanexPinBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out here past the return, and id still holds the value of that
    // lookup.
    missingId: {
      id = R.id.code_view;
      CodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_pin;
      LinearLayout errorPin = ViewBindings.findChildViewById(rootView, id);
      if (errorPin == null) {
        break missingId;
      }

      id = R.id.error_pin_text;
      TextView errorPinText = ViewBindings.findChildViewById(rootView, id);
      if (errorPinText == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pin_expires_in;
      TextView pinExpiresIn = ViewBindings.findChildViewById(rootView, id);
      if (pinExpiresIn == null) {
        break missingId;
      }

      id = R.id.pin_title;
      TextView pinTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinTitle == null) {
        break missingId;
      }

      return new FragmentDallanexPinBinding((NestedScrollView) rootView, codeView, description,
          errorPin, errorPinText, next, pinExpiresIn, pinTitle);
    }
    // For example, with pin_expires_in missing, code_view through next are found, the sixth check
    // breaks, and the message names pin_expires_in by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

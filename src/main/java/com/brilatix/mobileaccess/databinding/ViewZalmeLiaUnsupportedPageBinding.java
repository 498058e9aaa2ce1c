/*
 * Holds typed references to the four text views and one image view of an unsupported-page layout,
 * so callers need not look them up by id. inflate adds the layout's views straight into a given
 * parent and then binds that parent, so the parent becomes the binding's root. bind searches the
 * root for each required id in a fixed order and either returns a fully filled binding or throws,
 * naming the first id it could not find.
 */
package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.mobileaccess.R;

public final class ViewZalmeLiaUnsupportedPageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final TextView errDescr;

  @NonNull
  public final TextView errTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tryAgain;

  public ViewZalmeLiaUnsupportedPageBinding(@NonNull View rootView,
      @NonNull TextView contactSupport, @NonNull TextView errDescr, @NonNull TextView errTitle,
      @NonNull ImageView icon, @NonNull TextView tryAgain) {
    this.rootView = rootView;
    this.contactSupport = contactSupport;
    this.errDescr = errDescr;
    this.errTitle = errTitle;
    this.icon = icon;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZalmeLiaUnsupportedPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is marked non-null, but a null passed from Java still fails fast here, before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, LayoutInflater.inflate(int, ViewGroup) attaches the inflated views
    // to that parent, which is why bind is given parent rather than a separate inflated view.
    inflater.inflate(R.layout.view_swift_connect_unsupported_page, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewZalmeLiaUnsupportedPageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the first missing view;
    // if errTitle is absent, id ends as R.id.errTitle.
    missingId: {
      id = R.id.contact_support;
      TextView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.errDescr;
      TextView errDescr = ViewBindings.findChildViewById(rootView, id);
      if (errDescr == null) {
        break missingId;
      }

      id = R.id.errTitle;
      TextView errTitle = ViewBindings.findChildViewById(rootView, id);
      if (errTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.try_again;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      return new ViewZalmeLiaUnsupportedPageBinding(rootView, contactSupport, errDescr,
          errTitle, icon, tryAgain);
    }
    // getResourceName gives the full name as package:id/entry, so the message ends with, for
    // example, ":id/errTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

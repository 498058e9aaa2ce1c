/*
 * Wraps the item_payments_add layout, exposing its root ConstraintLayout and two required
 * children, an icon and a text view, as final fields. Callers either inflate the layout through
 * one of the inflate overloads, both of which end in bind, or pass an existing view straight to
 * bind. bind resolves each child by id and fails at once if one is absent.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class ItemPaymentsAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardPaymentIcon;

  @NonNull
  public final TextView cardPaymentMethodInfo;

  public ItemPaymentsAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardPaymentIcon, @NonNull TextView cardPaymentMethodInfo) {
    this.rootView = rootView;
    this.cardPaymentIcon = cardPaymentIcon;
    this.cardPaymentMethodInfo = cardPaymentMethodInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it. Attaching is done separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_payments_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentsAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id naming the first missing view, and the
    // exception below reports that view.
    missingId: {
      id = R.id.card_payment_icon;
      ImageView cardPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentIcon == null) {
        break missingId;
      }

      id = R.id.card_payment_method_info;
      TextView cardPaymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentMethodInfo == null) {
        break missingId;
      }

      return new ItemPaymentsAddBinding((ConstraintLayout) rootView, cardPaymentIcon,
          cardPaymentMethodInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.brilatix.orderahead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.orderahead.R;

/** Typed handles to the views of item_order_ahead_company.xml; bind rejects a layout lacking a required view. */
public final class ItemOrderAheadCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final ImageView image;

  @NonNull
  public final TextView title;

  @Nullable
  public final TextView description;

  @Nullable
  public final TextView inAppOrderingAvailable;

  private ItemOrderAheadCompanyBinding(@NonNull LinearLayout rootView, @Nullable ImageView image, @NonNull TextView title, @Nullable TextView description, @Nullable TextView inAppOrderingAvailable) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.description = description;
    this.inAppOrderingAvailable = inAppOrderingAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderAheadCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderAheadCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_ahead_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAheadCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      id = R.id.in_app_ordering_available;
      TextView inAppOrderingAvailable = ViewBindings.findChildViewById(rootView, id);
      return new ItemOrderAheadCompanyBinding((LinearLayout) rootView, image, title, description, inAppOrderingAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

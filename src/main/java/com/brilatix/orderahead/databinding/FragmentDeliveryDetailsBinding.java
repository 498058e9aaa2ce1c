package com.brilatix.orderahead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.orderahead.R;

/** Typed handles to the views of fragment_delivery_details.xml; bind rejects a layout lacking a required view. */
public final class FragmentDeliveryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView whereTitle;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView tapToEnterNewAddress;

  @NonNull
  public final TextView apply;

  private FragmentDeliveryDetailsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView close, @NonNull TextView title, @NonNull TextView whereTitle, @NonNull RecyclerView recyclerList, @NonNull TextView tapToEnterNewAddress, @NonNull TextView apply) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.close = close;
    this.title = title;
    this.whereTitle = whereTitle;
    this.recyclerList = recyclerList;
    this.tapToEnterNewAddress = tapToEnterNewAddress;
    this.apply = apply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.where_title;
      TextView whereTitle = ViewBindings.findChildViewById(rootView, id);
      if (whereTitle == null) {
        break missingId;
      }
      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }
      id = R.id.tap_to_enter_new_address;
      TextView tapToEnterNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tapToEnterNewAddress == null) {
        break missingId;
      }
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }
      return new FragmentDeliveryDetailsBinding((LinearLayout) rootView, toolbar, close, title, whereTitle, recyclerList, tapToEnterNewAddress, apply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

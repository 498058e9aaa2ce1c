package com.brilatix.orderahead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.orderahead.R;

/** Typed handles to the views of fragment_add_address_delivery.xml; bind rejects a layout lacking a required view. */
public final class FragmentAddAddressDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView streetAddress;

  @NonNull
  public final EditText streetAddressInputField;

  @NonNull
  public final TextView streetAddressInputWarn;

  @NonNull
  public final TextView floor;

  @NonNull
  public final EditText floorInputField;

  @NonNull
  public final TextView floorInputWarn;

  @NonNull
  public final TextView apartment;

  @NonNull
  public final EditText apartmentInputField;

  @NonNull
  public final TextView apartmentInputWarn;

  @NonNull
  public final TextView city;

  @NonNull
  public final EditText cityInputField;

  @NonNull
  public final TextView cityInputWarn;

  @NonNull
  public final TextView state;

  @NonNull
  public final EditText stateInputField;

  @NonNull
  public final TextView stateInputWarn;

  @NonNull
  public final TextView zipCode;

  @NonNull
  public final EditText zipCodeInputField;

  @NonNull
  public final TextView zipCodeInputWarn;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView countryInputField;

  @NonNull
  public final TextView countryInputWarn;

  @NonNull
  public final TextView deliveryNotes;

  @NonNull
  public final EditText deliveryNotesInputField;

  @NonNull
  public final TextView deliveryNotesInputWarn;

  @NonNull
  public final TextView apply;

  private FragmentAddAddressDeliveryBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView close, @NonNull TextView streetAddress, @NonNull EditText streetAddressInputField, @NonNull TextView streetAddressInputWarn, @NonNull TextView floor, @NonNull EditText floorInputField, @NonNull TextView floorInputWarn, @NonNull TextView apartment, @NonNull EditText apartmentInputField, @NonNull TextView apartmentInputWarn, @NonNull TextView city, @NonNull EditText cityInputField, @NonNull TextView cityInputWarn, @NonNull TextView state, @NonNull EditText stateInputField, @NonNull TextView stateInputWarn, @NonNull TextView zipCode, @NonNull EditText zipCodeInputField, @NonNull TextView zipCodeInputWarn, @NonNull TextView country, @NonNull TextView countryInputField, @NonNull TextView countryInputWarn, @NonNull TextView deliveryNotes, @NonNull EditText deliveryNotesInputField, @NonNull TextView deliveryNotesInputWarn, @NonNull TextView apply) {
    this.rootView = rootView;
    this.title = title;
    this.close = close;
    this.streetAddress = streetAddress;
    this.streetAddressInputField = streetAddressInputField;
    this.streetAddressInputWarn = streetAddressInputWarn;
    this.floor = floor;
    this.floorInputField = floorInputField;
    this.floorInputWarn = floorInputWarn;
    this.apartment = apartment;
    this.apartmentInputField = apartmentInputField;
    this.apartmentInputWarn = apartmentInputWarn;
    this.city = city;
    this.cityInputField = cityInputField;
    this.cityInputWarn = cityInputWarn;
    this.state = state;
    this.stateInputField = stateInputField;
    this.stateInputWarn = stateInputWarn;
    this.zipCode = zipCode;
    this.zipCodeInputField = zipCodeInputField;
    this.zipCodeInputWarn = zipCodeInputWarn;
    this.country = country;
    this.countryInputField = countryInputField;
    this.countryInputWarn = countryInputWarn;
    this.deliveryNotes = deliveryNotes;
    this.deliveryNotesInputField = deliveryNotesInputField;
    this.deliveryNotesInputWarn = deliveryNotesInputWarn;
    this.apply = apply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_address_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.street_address;
      TextView streetAddress = ViewBindings.findChildViewById(rootView, id);
      if (streetAddress == null) {
        break missingId;
      }
      id = R.id.street_address_input_field;
      EditText streetAddressInputField = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressInputField == null) {
        break missingId;
      }
      id = R.id.street_address_input_warn;
      TextView streetAddressInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressInputWarn == null) {
        break missingId;
      }
      id = R.id.floor;
      TextView floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }
      id = R.id.floor_input_field;
      EditText floorInputField = ViewBindings.findChildViewById(rootView, id);
      if (floorInputField == null) {
        break missingId;
      }
      id = R.id.floor_input_warn;
      TextView floorInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (floorInputWarn == null) {
        break missingId;
      }
      id = R.id.apartment;
      TextView apartment = ViewBindings.findChildViewById(rootView, id);
      if (apartment == null) {
        break missingId;
      }
      id = R.id.apartment_input_field;
      EditText apartmentInputField = ViewBindings.findChildViewById(rootView, id);
      if (apartmentInputField == null) {
        break missingId;
      }
      id = R.id.apartment_input_warn;
      TextView apartmentInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (apartmentInputWarn == null) {
        break missingId;
      }
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }
      id = R.id.city_input_field;
      EditText cityInputField = ViewBindings.findChildViewById(rootView, id);
      if (cityInputField == null) {
        break missingId;
      }
      id = R.id.city_input_warn;
      TextView cityInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (cityInputWarn == null) {
        break missingId;
      }
      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }
      id = R.id.state_input_field;
      EditText stateInputField = ViewBindings.findChildViewById(rootView, id);
      if (stateInputField == null) {
        break missingId;
      }
      id = R.id.state_input_warn;
      TextView stateInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (stateInputWarn == null) {
        break missingId;
      }
      id = R.id.zip_code;
      TextView zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }
      id = R.id.zip_code_input_field;
      EditText zipCodeInputField = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInputField == null) {
        break missingId;
      }
      id = R.id.zip_code_input_warn;
      TextView zipCodeInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInputWarn == null) {
        break missingId;
      }
      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }
      id = R.id.country_input_field;
      TextView countryInputField = ViewBindings.findChildViewById(rootView, id);
      if (countryInputField == null) {
        break missingId;
      }
      id = R.id.country_input_warn;
      TextView countryInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (countryInputWarn == null) {
        break missingId;
      }
      id = R.id.delivery_notes;
      TextView deliveryNotes = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotes == null) {
        break missingId;
      }
      id = R.id.delivery_notes_input_field;
      EditText deliveryNotesInputField = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotesInputField == null) {
        break missingId;
      }
      id = R.id.delivery_notes_input_warn;
      TextView deliveryNotesInputWarn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNotesInputWarn == null) {
        break missingId;
      }
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }
      return new FragmentAddAddressDeliveryBinding((LinearLayout) rootView, title, close, streetAddress, streetAddressInputField, streetAddressInputWarn, floor, floorInputField, floorInputWarn, apartment, apartmentInputField, apartmentInputWarn, city, cityInputField, cityInputWarn, state, stateInputField, stateInputWarn, zipCode, zipCodeInputField, zipCodeInputWarn, country, countryInputField, countryInputWarn, deliveryNotes, deliveryNotesInputField, deliveryNotesInputWarn, apply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

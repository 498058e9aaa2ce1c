package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

/** View binding for the fragment_sign_up_select_building layout. */
public final class FragmentSignUpSelectBuildingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView myBuilding;

  @NonNull
  public final Spinner buildingsSpinner;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView dontSeeBuilding;

  public FragmentSignUpSelectBuildingBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView title, @NonNull TextView myBuilding, @NonNull Spinner buildingsSpinner, @NonNull TextView errorText, @NonNull Button next, @NonNull TextView dontSeeBuilding) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.title = title;
    this.myBuilding = myBuilding;
    this.buildingsSpinner = buildingsSpinner;
    this.errorText = errorText;
    this.next = next;
    this.dontSeeBuilding = dontSeeBuilding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpSelectBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpSelectBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_select_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpSelectBuildingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.my_building;
      TextView myBuilding = ViewBindings.findChildViewById(rootView, id);
      if (myBuilding == null) {
        break missingId;
      }

      id = R.id.buildings_spinner;
      Spinner buildingsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (buildingsSpinner == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.dont_see_building;
      TextView dontSeeBuilding = ViewBindings.findChildViewById(rootView, id);
      if (dontSeeBuilding == null) {
        break missingId;
      }

      return new FragmentSignUpSelectBuildingBinding((LinearLayout) rootView, cancel, title, myBuilding, buildingsSpinner, errorText, next, dontSeeBuilding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

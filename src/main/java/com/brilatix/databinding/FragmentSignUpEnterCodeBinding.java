package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.brilatix.mobileaccess.views.code.CodeView;

/** View binding for the fragment_sign_up_enter_code layout. */
public final class FragmentSignUpEnterCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final CodeView codeView;

  @NonNull
  public final TextView codeIncorrect;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView doNotGetCode;

  public FragmentSignUpEnterCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView title, @NonNull TextView description, @NonNull CodeView codeView, @NonNull TextView codeIncorrect, @NonNull Button next, @NonNull TextView doNotGetCode) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.title = title;
    this.description = description;
    this.codeView = codeView;
    this.codeIncorrect = codeIncorrect;
    this.next = next;
    this.doNotGetCode = doNotGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpEnterCodeBinding bind(@NonNull View rootView) {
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

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.code_view;
      CodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.code_incorrect;
      TextView codeIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (codeIncorrect == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.do_not_get_code;
      TextView doNotGetCode = ViewBindings.findChildViewById(rootView, id);
      if (doNotGetCode == null) {
        break missingId;
      }

      return new FragmentSignUpEnterCodeBinding((LinearLayout) rootView, cancel, title, description, codeView, codeIncorrect, next, doNotGetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

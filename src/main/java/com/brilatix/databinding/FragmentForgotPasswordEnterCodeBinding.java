package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.brilatix.mobileaccess.views.code.CodeView;

/**
 * Holds the views of the forgot-password code screen: texts, the four-digit code view, error text, resend link and Next.
 */
public final class FragmentForgotPasswordEnterCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView stepInfo;

  @NonNull
  public final TextView description;

  @NonNull
  public final CodeView codeView;

  @NonNull
  public final TextView codeIncorrect;

  @NonNull
  public final TextView doNotGetCode;

  @NonNull
  public final AppCompatButton next;

  private FragmentForgotPasswordEnterCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel,
      @NonNull TextView title,
      @NonNull TextView stepInfo,
      @NonNull TextView description,
      @NonNull CodeView codeView,
      @NonNull TextView codeIncorrect,
      @NonNull TextView doNotGetCode,
      @NonNull AppCompatButton next) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.title = title;
    this.stepInfo = stepInfo;
    this.description = description;
    this.codeView = codeView;
    this.codeIncorrect = codeIncorrect;
    this.doNotGetCode = doNotGetCode;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordEnterCodeBinding bind(@NonNull View rootView) {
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

      id = R.id.step_info;
      TextView stepInfo = ViewBindings.findChildViewById(rootView, id);
      if (stepInfo == null) {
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

      id = R.id.do_not_get_code;
      TextView doNotGetCode = ViewBindings.findChildViewById(rootView, id);
      if (doNotGetCode == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      return new FragmentForgotPasswordEnterCodeBinding((LinearLayout) rootView, cancel, title, stepInfo, description, codeView, codeIncorrect, doNotGetCode, next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

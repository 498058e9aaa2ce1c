package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding for the fragment_sign_up_create_password layout. */
public final class FragmentSignUpCreatePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView password;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView passwordToggleButton;

  @NonNull
  public final CheckedTextView lettersCaseVerify;

  @NonNull
  public final CheckedTextView oneNumberVerify;

  @NonNull
  public final CheckedTextView oneSpecialSymbolVerify;

  @NonNull
  public final CheckedTextView charactersCountVerify;

  @NonNull
  public final CheckBox termsConditionsPrivacyPolicyCheckbox;

  @NonNull
  public final TextView termsConditionsPrivacyPolicyText;

  @NonNull
  public final CheckBox signinOptInCheckbox;

  @NonNull
  public final TextView signinOptInText;

  @NonNull
  public final Button next;

  public FragmentSignUpCreatePasswordBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView cancel, @NonNull TextView title, @NonNull TextView password, @NonNull TextInputLayout passwordInputLayout, @NonNull TextInputEditText passwordInput, @NonNull TextView passwordToggleButton, @NonNull CheckedTextView lettersCaseVerify, @NonNull CheckedTextView oneNumberVerify, @NonNull CheckedTextView oneSpecialSymbolVerify, @NonNull CheckedTextView charactersCountVerify, @NonNull CheckBox termsConditionsPrivacyPolicyCheckbox, @NonNull TextView termsConditionsPrivacyPolicyText, @NonNull CheckBox signinOptInCheckbox, @NonNull TextView signinOptInText, @NonNull Button next) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.cancel = cancel;
    this.title = title;
    this.password = password;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordInput = passwordInput;
    this.passwordToggleButton = passwordToggleButton;
    this.lettersCaseVerify = lettersCaseVerify;
    this.oneNumberVerify = oneNumberVerify;
    this.oneSpecialSymbolVerify = oneSpecialSymbolVerify;
    this.charactersCountVerify = charactersCountVerify;
    this.termsConditionsPrivacyPolicyCheckbox = termsConditionsPrivacyPolicyCheckbox;
    this.termsConditionsPrivacyPolicyText = termsConditionsPrivacyPolicyText;
    this.signinOptInCheckbox = signinOptInCheckbox;
    this.signinOptInText = signinOptInText;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpCreatePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_toggle_button;
      TextView passwordToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggleButton == null) {
        break missingId;
      }

      id = R.id.letters_case_verify;
      CheckedTextView lettersCaseVerify = ViewBindings.findChildViewById(rootView, id);
      if (lettersCaseVerify == null) {
        break missingId;
      }

      id = R.id.one_number_verify;
      CheckedTextView oneNumberVerify = ViewBindings.findChildViewById(rootView, id);
      if (oneNumberVerify == null) {
        break missingId;
      }

      id = R.id.one_special_symbol_verify;
      CheckedTextView oneSpecialSymbolVerify = ViewBindings.findChildViewById(rootView, id);
      if (oneSpecialSymbolVerify == null) {
        break missingId;
      }

      id = R.id.characters_count_verify;
      CheckedTextView charactersCountVerify = ViewBindings.findChildViewById(rootView, id);
      if (charactersCountVerify == null) {
        break missingId;
      }

      id = R.id.terms_conditions_privacy_policy_checkbox;
      CheckBox termsConditionsPrivacyPolicyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsPrivacyPolicyCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_conditions_privacy_policy_text;
      TextView termsConditionsPrivacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsPrivacyPolicyText == null) {
        break missingId;
      }

      id = R.id.signin_opt_in_checkbox;
      CheckBox signinOptInCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (signinOptInCheckbox == null) {
        break missingId;
      }

      id = R.id.signin_opt_in_text;
      TextView signinOptInText = ViewBindings.findChildViewById(rootView, id);
      if (signinOptInText == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      return new FragmentSignUpCreatePasswordBinding((LinearLayout) rootView, toolbar, cancel, title, password, passwordInputLayout, passwordInput, passwordToggleButton, lettersCaseVerify, oneNumberVerify, oneSpecialSymbolVerify, charactersCountVerify, termsConditionsPrivacyPolicyCheckbox, termsConditionsPrivacyPolicyText, signinOptInCheckbox, signinOptInText, next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

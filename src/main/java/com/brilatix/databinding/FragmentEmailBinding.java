package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

/**
 * Holds the views of the sign-in e-mail screen: headline, e-mail field, error text, Next, help and local-logger links, decorations.
 */
public final class FragmentEmailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout emailFragmentRoot;

  @NonNull
  public final ImageView signinTop;

  @NonNull
  public final ImageView emailLogo;

  @NonNull
  public final ImageView firstBubble;

  @NonNull
  public final ImageView secondBubble;

  @NonNull
  public final ImageView thirdBubble;

  @NonNull
  public final ImageView fourthBubble;

  @NonNull
  public final ImageView landlordBrandingLogo;

  @NonNull
  public final TextView welcomeTitle;

  @NonNull
  public final TextView emailHeadline;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatButton next;

  @NonNull
  public final TextView createAccountBtn;

  @NonNull
  public final TextView localLogger;

  @NonNull
  public final ImageView signinBottom;

  private FragmentEmailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout emailFragmentRoot,
      @NonNull ImageView signinTop,
      @NonNull ImageView emailLogo,
      @NonNull ImageView firstBubble,
      @NonNull ImageView secondBubble,
      @NonNull ImageView thirdBubble,
      @NonNull ImageView fourthBubble,
      @NonNull ImageView landlordBrandingLogo,
      @NonNull TextView welcomeTitle,
      @NonNull TextView emailHeadline,
      @NonNull EditText inputField,
      @NonNull TextView errorText,
      @NonNull AppCompatButton next,
      @NonNull TextView createAccountBtn,
      @NonNull TextView localLogger,
      @NonNull ImageView signinBottom) {
    this.rootView = rootView;
    this.emailFragmentRoot = emailFragmentRoot;
    this.signinTop = signinTop;
    this.emailLogo = emailLogo;
    this.firstBubble = firstBubble;
    this.secondBubble = secondBubble;
    this.thirdBubble = thirdBubble;
    this.fourthBubble = fourthBubble;
    this.landlordBrandingLogo = landlordBrandingLogo;
    this.welcomeTitle = welcomeTitle;
    this.emailHeadline = emailHeadline;
    this.inputField = inputField;
    this.errorText = errorText;
    this.next = next;
    this.createAccountBtn = createAccountBtn;
    this.localLogger = localLogger;
    this.signinBottom = signinBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email_fragment_root;
      ConstraintLayout emailFragmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (emailFragmentRoot == null) {
        break missingId;
      }

      id = R.id.signin_top;
      ImageView signinTop = ViewBindings.findChildViewById(rootView, id);
      if (signinTop == null) {
        break missingId;
      }

      id = R.id.email_logo;
      ImageView emailLogo = ViewBindings.findChildViewById(rootView, id);
      if (emailLogo == null) {
        break missingId;
      }

      id = R.id.first_bubble;
      ImageView firstBubble = ViewBindings.findChildViewById(rootView, id);
      if (firstBubble == null) {
        break missingId;
      }

      id = R.id.second_bubble;
      ImageView secondBubble = ViewBindings.findChildViewById(rootView, id);
      if (secondBubble == null) {
        break missingId;
      }

      id = R.id.third_bubble;
      ImageView thirdBubble = ViewBindings.findChildViewById(rootView, id);
      if (thirdBubble == null) {
        break missingId;
      }

      id = R.id.fourth_bubble;
      ImageView fourthBubble = ViewBindings.findChildViewById(rootView, id);
      if (fourthBubble == null) {
        break missingId;
      }

      id = R.id.landlord_branding_logo;
      ImageView landlordBrandingLogo = ViewBindings.findChildViewById(rootView, id);
      if (landlordBrandingLogo == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      id = R.id.email_headline;
      TextView emailHeadline = ViewBindings.findChildViewById(rootView, id);
      if (emailHeadline == null) {
        break missingId;
      }

      id = R.id.input_field;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.create_account_btn;
      TextView createAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBtn == null) {
        break missingId;
      }

      id = R.id.local_logger;
      TextView localLogger = ViewBindings.findChildViewById(rootView, id);
      if (localLogger == null) {
        break missingId;
      }

      id = R.id.signin_bottom;
      ImageView signinBottom = ViewBindings.findChildViewById(rootView, id);
      if (signinBottom == null) {
        break missingId;
      }

      return new FragmentEmailBinding((FrameLayout) rootView, emailFragmentRoot, signinTop, emailLogo, firstBubble, secondBubble, thirdBubble, fourthBubble, landlordBrandingLogo, welcomeTitle, emailHeadline, inputField, errorText, next, createAccountBtn, localLogger, signinBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

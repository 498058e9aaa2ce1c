package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

/**
 * Holds the views of the community-forum e-mail form: recipient, subject, message field, warnings and Send.
 */
public final class FragmentWelteLinEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView recipientTitle;

  @NonNull
  public final TextView recipient;

  @NonNull
  public final TextView subjectTitle;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final EditText messageField;

  @NonNull
  public final TextView messageWarning;

  @NonNull
  public final TextView responsesWillBeSent;

  @NonNull
  public final AppCompatButton send;

  private FragmentWelteLinEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TextView title,
      @NonNull TextView recipientTitle,
      @NonNull TextView recipient,
      @NonNull TextView subjectTitle,
      @NonNull TextView subject,
      @NonNull TextView messageTitle,
      @NonNull EditText messageField,
      @NonNull TextView messageWarning,
      @NonNull TextView responsesWillBeSent,
      @NonNull AppCompatButton send) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.recipientTitle = recipientTitle;
    this.recipient = recipient;
    this.subjectTitle = subjectTitle;
    this.subject = subject;
    this.messageTitle = messageTitle;
    this.messageField = messageField;
    this.messageWarning = messageWarning;
    this.responsesWillBeSent = responsesWillBeSent;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelteLinEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelteLinEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welte_lin_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelteLinEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recipient_title;
      TextView recipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipientTitle == null) {
        break missingId;
      }

      id = R.id.recipient;
      TextView recipient = ViewBindings.findChildViewById(rootView, id);
      if (recipient == null) {
        break missingId;
      }

      id = R.id.subject_title;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.message_field;
      EditText messageField = ViewBindings.findChildViewById(rootView, id);
      if (messageField == null) {
        break missingId;
      }

      id = R.id.message_warning;
      TextView messageWarning = ViewBindings.findChildViewById(rootView, id);
      if (messageWarning == null) {
        break missingId;
      }

      id = R.id.responses_will_be_sent;
      TextView responsesWillBeSent = ViewBindings.findChildViewById(rootView, id);
      if (responsesWillBeSent == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      return new FragmentWelteLinEmailBinding((LinearLayout) rootView, toolbar, title, recipientTitle, recipient, subjectTitle, subject, messageTitle, messageField, messageWarning, responsesWillBeSent, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

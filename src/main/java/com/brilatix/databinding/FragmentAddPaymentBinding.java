/*
 * Holds typed references to the views of the fragment_add_payment layout. The root is a
 * ConstraintLayout holding card number, name, expiry, csv and zip inputs, their titles and warning
 * rows, a country spinner, a toolbar and a save control. Callers get an instance from inflate,
 * which inflates the layout and hands the root to bind, or from bind on a view that is already
 * inflated. bind looks up each child id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. An instance returned by bind therefore has all 28 child fields set,
 * and because they are final it stays tied to that one view tree.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class FragmentAddPaymentBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, and getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText cardNum;

  @NonNull
  public final TextView cardNumTitle;

  /**
   * Typed as LinearLayout rather than TextView; its text is held separately in cardNumWarnMessage,
   * which breaks the WarnText naming used by the other warning rows.
   */
  @NonNull
  public final LinearLayout cardNumWarn;

  @NonNull
  public final TextView cardNumWarnMessage;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final TextView countryTitle;

  @NonNull
  public final TextView countryWarnText;

  @NonNull
  public final EditText csv;

  @NonNull
  public final TextView csvTitle;

  @NonNull
  public final LinearLayout csvWarn;

  @NonNull
  public final TextView csvWarnText;

  @NonNull
  public final TextView error;

  @NonNull
  public final EditText exp;

  @NonNull
  public final TextView expDateTitle;

  @NonNull
  public final LinearLayout expWarn;

  @NonNull
  public final TextView expWarnText;

  @NonNull
  public final EditText nameCard;

  @NonNull
  public final TextView nameCardTitle;

  @NonNull
  public final TextView previousScreenName;

  /**
   * Typed as ConstraintLayout, so only layout and View APIs are available on it, not Button ones.
   */
  @NonNull
  public final ConstraintLayout save;

  @NonNull
  public final TextView saveCard;

  /**
   * Lookups assign to the declared type, so if the view under this id in the layout is not a
   * Spinner, bind fails with ClassCastException.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText zip;

  @NonNull
  public final TextView zipTitle;

  @NonNull
  public final LinearLayout zipWarn;

  @NonNull
  public final TextView zipWarnText;

  /**
   * Stores each view as given without checking it; only bind looks each one up and rejects nulls,
   * so a direct caller must supply every view itself.
   */
  public FragmentAddPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull EditText cardNum,
      @NonNull TextView cardNumTitle, @NonNull LinearLayout cardNumWarn,
      @NonNull TextView cardNumWarnMessage, @NonNull NestedScrollView container,
      @NonNull TextView countryTitle, @NonNull TextView countryWarnText, @NonNull EditText csv,
      @NonNull TextView csvTitle, @NonNull LinearLayout csvWarn, @NonNull TextView csvWarnText,
      @NonNull TextView error, @NonNull EditText exp, @NonNull TextView expDateTitle,
      @NonNull LinearLayout expWarn, @NonNull TextView expWarnText, @NonNull EditText nameCard,
      @NonNull TextView nameCardTitle, @NonNull TextView previousScreenName,
      @NonNull ConstraintLayout save, @NonNull TextView saveCard, @NonNull Spinner spinner,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull EditText zip,
      @NonNull TextView zipTitle, @NonNull LinearLayout zipWarn, @NonNull TextView zipWarnText) {
    this.rootView = rootView;
    this.cardNum = cardNum;
    this.cardNumTitle = cardNumTitle;
    this.cardNumWarn = cardNumWarn;
    this.cardNumWarnMessage = cardNumWarnMessage;
    this.container = container;
    this.countryTitle = countryTitle;
    this.countryWarnText = countryWarnText;
    this.csv = csv;
    this.csvTitle = csvTitle;
    this.csvWarn = csvWarn;
    this.csvWarnText = csvWarnText;
    this.error = error;
    this.exp = exp;
    this.expDateTitle = expDateTitle;
    this.expWarn = expWarn;
    this.expWarnText = expWarnText;
    this.nameCard = nameCard;
    this.nameCardTitle = nameCardTitle;
    this.previousScreenName = previousScreenName;
    this.save = save;
    this.saveCard = saveCard;
    this.spinner = spinner;
    this.title = title;
    this.toolbar = toolbar;
    this.zip = zip;
    this.zipTitle = zipTitle;
    this.zipWarn = zipWarn;
    this.zipWarnText = zipWarnText;
  }

  /**
   * Fulfils ViewBinding by returning the same view bind received, already typed as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller must
   * attach it or return it as a fragment's view.
   */
  @NonNull
  public static FragmentAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can create layout params that suit
    // that parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids; findChildViewById searches only below the
   * root, so none of the ids may sit on the root itself.
   */
  @NonNull
  public static FragmentAddPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block while id still holds the failing id, so only a
    // complete set of views reaches the constructor call.
    missingId: {
      id = R.id.card_num;
      EditText cardNum = ViewBindings.findChildViewById(rootView, id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.card_num_title;
      TextView cardNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNumTitle == null) {
        // Example: if card_num is found but card_num_title is not, id holds card_num_title here
        // and the exception names it; the later lookups never run, so only the first missing id in
        // this order is reported.
        break missingId;
      }

      id = R.id.card_num_warn;
      LinearLayout cardNumWarn = ViewBindings.findChildViewById(rootView, id);
      if (cardNumWarn == null) {
        break missingId;
      }

      id = R.id.card_num_warn_message;
      TextView cardNumWarnMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardNumWarnMessage == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.country_title;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.country_warn_text;
      TextView countryWarnText = ViewBindings.findChildViewById(rootView, id);
      if (countryWarnText == null) {
        break missingId;
      }

      id = R.id.csv;
      EditText csv = ViewBindings.findChildViewById(rootView, id);
      if (csv == null) {
        break missingId;
      }

      id = R.id.csv_title;
      TextView csvTitle = ViewBindings.findChildViewById(rootView, id);
      if (csvTitle == null) {
        break missingId;
      }

      id = R.id.csv_warn;
      LinearLayout csvWarn = ViewBindings.findChildViewById(rootView, id);
      if (csvWarn == null) {
        break missingId;
      }

      id = R.id.csv_warn_text;
      TextView csvWarnText = ViewBindings.findChildViewById(rootView, id);
      if (csvWarnText == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.exp;
      EditText exp = ViewBindings.findChildViewById(rootView, id);
      if (exp == null) {
        break missingId;
      }

      id = R.id.exp_date_title;
      TextView expDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (expDateTitle == null) {
        break missingId;
      }

      id = R.id.exp_warn;
      LinearLayout expWarn = ViewBindings.findChildViewById(rootView, id);
      if (expWarn == null) {
        break missingId;
      }

      id = R.id.exp_warn_text;
      TextView expWarnText = ViewBindings.findChildViewById(rootView, id);
      if (expWarnText == null) {
        break missingId;
      }

      id = R.id.name_card;
      EditText nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = R.id.name_card_title;
      TextView nameCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameCardTitle == null) {
        break missingId;
      }

      id = R.id.previous_screen_name;
      TextView previousScreenName = ViewBindings.findChildViewById(rootView, id);
      if (previousScreenName == null) {
        break missingId;
      }

      id = R.id.save;
      ConstraintLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_card;
      TextView saveCard = ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zip;
      EditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      id = R.id.zip_title;
      TextView zipTitle = ViewBindings.findChildViewById(rootView, id);
      if (zipTitle == null) {
        break missingId;
      }

      id = R.id.zip_warn;
      LinearLayout zipWarn = ViewBindings.findChildViewById(rootView, id);
      if (zipWarn == null) {
        break missingId;
      }

      id = R.id.zip_warn_text;
      TextView zipWarnText = ViewBindings.findChildViewById(rootView, id);
      if (zipWarnText == null) {
        break missingId;
      }

      // The cast runs only after all 28 lookups succeed, so a root that has every id but is not a
      // ConstraintLayout fails with ClassCastException, not the missing-view message.
      return new FragmentAddPaymentBinding((ConstraintLayout) rootView, cardNum, cardNumTitle,
          cardNumWarn, cardNumWarnMessage, container, countryTitle, countryWarnText, csv, csvTitle,
          csvWarn, csvWarnText, error, exp, expDateTitle, expWarn, expWarnText, nameCard,
          nameCardTitle, previousScreenName, save, saveCard, spinner, title, toolbar, zip, zipTitle,
          zipWarn, zipWarnText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when some lookup returned null, so the layout and this binding disagree about
    // that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

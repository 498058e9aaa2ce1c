/*
 * Holds typed references to the views of the fragment_office_capacity_create layout, so callers
 * can reach the arrival-time, date, department, priority, reason and terms widgets without
 * repeated lookups. Callers get an instance in one of two ways: inflate inflates the layout and
 * then hands its root to bind, or bind is called directly on a view that is already inflated. bind
 * looks up every required child by ID in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that ID. The constructor only stores the references
 * it is given.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.brilatix.R;

/**
 * Every field is final and set once in the constructor, so an instance never points at a different
 * view later, and binding another root needs a new instance from bind.
 */
public final class FragmentGarvaRelCreateBinding implements ViewBinding {
  /**
   * This is the value getRoot returns; bind casts its argument to CoordinatorLayout, so the
   * layout's root element must be of that type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView arrivalTimeError;

  @NonNull
  public final TextView arrivalTimeTitle;

  /**
   * The TextInputLayout and arrivalTimeValueEdit are found by separate IDs; text is read from the
   * EditText, while the TextInputLayout offers container features such as hint and error display.
   */
  @NonNull
  public final TextInputLayout arrivalTimeValue;

  @NonNull
  public final EditText arrivalTimeValueEdit;

  @NonNull
  public final NestedScrollView contentList;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final EditText departmentInputField;

  @NonNull
  public final TextInputLayout departmentInputLayout;

  @NonNull
  public final TextView departmentTitle;

  @NonNull
  public final TextView priorityError;

  /**
   * The RecyclerView is handed over without an adapter or layout manager, and this binding sets up
   * neither, so its owner must attach both before any items appear; termsList is bound the same
   * way.
   */
  @NonNull
  public final RecyclerView priorityList;

  @NonNull
  public final TextView priorityTitle;

  @NonNull
  public final EditText reasonInputField;

  @NonNull
  public final TextInputLayout reasonInputLayout;

  @NonNull
  public final TextView reasonTitle;

  /**
   * The field is declared as a TextView rather than a Button, so only TextView methods are
   * available without a cast; clicks still go through setOnClickListener.
   */
  @NonNull
  public final TextView submitRequestButton;

  @NonNull
  public final RecyclerView termsList;

  @NonNull
  public final TextView termsTitle;

  @NonNull
  public final Toolbar toolbar;

  public FragmentGarvaRelCreateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView arrivalTimeError,
      @NonNull TextView arrivalTimeTitle, @NonNull TextInputLayout arrivalTimeValue,
      @NonNull EditText arrivalTimeValueEdit, @NonNull NestedScrollView contentList,
      @NonNull TextView dateTitle, @NonNull TextView dateValue,
      @NonNull EditText departmentInputField, @NonNull TextInputLayout departmentInputLayout,
      @NonNull TextView departmentTitle, @NonNull TextView priorityError,
      @NonNull RecyclerView priorityList, @NonNull TextView priorityTitle,
      @NonNull EditText reasonInputField, @NonNull TextInputLayout reasonInputLayout,
      @NonNull TextView reasonTitle, @NonNull TextView submitRequestButton,
      @NonNull RecyclerView termsList, @NonNull TextView termsTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.arrivalTimeError = arrivalTimeError;
    this.arrivalTimeTitle = arrivalTimeTitle;
    this.arrivalTimeValue = arrivalTimeValue;
    this.arrivalTimeValueEdit = arrivalTimeValueEdit;
    this.contentList = contentList;
    this.dateTitle = dateTitle;
    this.dateValue = dateValue;
    this.departmentInputField = departmentInputField;
    this.departmentInputLayout = departmentInputLayout;
    this.departmentTitle = departmentTitle;
    this.priorityError = priorityError;
    this.priorityList = priorityList;
    this.priorityTitle = priorityTitle;
    this.reasonInputField = reasonInputField;
    this.reasonInputLayout = reasonInputLayout;
    this.reasonTitle = reasonTitle;
    this.submitRequestButton = submitRequestButton;
    this.termsList = termsList;
    this.termsTitle = termsTitle;
    this.toolbar = toolbar;
  }

  /**
   * The override narrows the ViewBinding return type to CoordinatorLayout (a covariant return), so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root element are not turned into LayoutParams
   * until the view is added to some container.
   */
  @NonNull
  public static FragmentGarvaRelCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so that the root's layout_ attributes become
   * LayoutParams suited to it; attachToRoot is always false, and the view is added explicitly
   * below when attachToParent is set. In that case parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentGarvaRelCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_office_capacity_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, which searches the children of
   * rootView, not rootView itself, in the order the fields are declared. For example, if
   * date_title is absent, the lookups from appbar through content_list succeed, the block exits at
   * date_title, and the exception names date_title.
   */
  @NonNull
  public static FragmentGarvaRelCreateBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the error path after it can read the last
    // ID that was tried.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.arrivalTimeError;
      TextView arrivalTimeError = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeError == null) {
        break missingId;
      }

      id = R.id.arrival_time_title;
      TextView arrivalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeTitle == null) {
        break missingId;
      }

      id = R.id.arrival_time_value;
      TextInputLayout arrivalTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeValue == null) {
        break missingId;
      }

      id = R.id.arrival_time_value_edit;
      EditText arrivalTimeValueEdit = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeValueEdit == null) {
        break missingId;
      }

      id = R.id.content_list;
      NestedScrollView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.department_input_field;
      EditText departmentInputField = ViewBindings.findChildViewById(rootView, id);
      if (departmentInputField == null) {
        break missingId;
      }

      id = R.id.department_input_layout;
      TextInputLayout departmentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentInputLayout == null) {
        break missingId;
      }

      id = R.id.department_title;
      TextView departmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (departmentTitle == null) {
        break missingId;
      }

      id = R.id.priorityError;
      TextView priorityError = ViewBindings.findChildViewById(rootView, id);
      if (priorityError == null) {
        break missingId;
      }

      id = R.id.priority_list;
      RecyclerView priorityList = ViewBindings.findChildViewById(rootView, id);
      if (priorityList == null) {
        break missingId;
      }

      id = R.id.priority_title;
      TextView priorityTitle = ViewBindings.findChildViewById(rootView, id);
      if (priorityTitle == null) {
        break missingId;
      }

      id = R.id.reason_input_field;
      EditText reasonInputField = ViewBindings.findChildViewById(rootView, id);
      if (reasonInputField == null) {
        break missingId;
      }

      id = R.id.reason_input_layout;
      TextInputLayout reasonInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonInputLayout == null) {
        break missingId;
      }

      id = R.id.reason_title;
      TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.submit_request_button;
      TextView submitRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (submitRequestButton == null) {
        break missingId;
      }

      id = R.id.terms_list;
      RecyclerView termsList = ViewBindings.findChildViewById(rootView, id);
      if (termsList == null) {
        break missingId;
      }

      id = R.id.terms_title;
      TextView termsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when all 21 lookups succeed. The cast throws ClassCastException
      // if rootView is not a CoordinatorLayout, a case none of the lookups above checks.
      return new FragmentGarvaRelCreateBinding((CoordinatorLayout) rootView, appbar,
          arrivalTimeError, arrivalTimeTitle, arrivalTimeValue, arrivalTimeValueEdit, contentList,
          dateTitle, dateValue, departmentInputField, departmentInputLayout, departmentTitle,
          priorityError, priorityList, priorityTitle, reasonInputField, reasonInputLayout,
          reasonTitle, submitRequestButton, termsList, termsTitle, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because a NullPointerException is thrown here, a missing view fails at bind time instead of
    // surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

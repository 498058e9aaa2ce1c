/*
 * Binds the fragment_local_logger_details layout: a ConstraintLayout root with the TextViews
 * exportLogs and exportSdkLogs, a RecyclerView, a title and a Toolbar. inflate builds the root and
 * hands it to bind, which resolves the five children by id and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class FragmentLocalLoggerDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView exportLogs;

  @NonNull
  public final TextView exportSdkLogs;

  @NonNull
  public final RecyclerView localLoggerDetails;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters come in a different order from the fields: the two export views, title and toolbar
   * first, then the root, then the RecyclerView. Callers must follow this order, because
   * exportLogs, exportSdkLogs and title are all TextViews and swapped arguments among them would
   * still compile.
   */
  public FragmentLocalLoggerDetailsBinding(@NonNull TextView exportLogs,
      @NonNull TextView exportSdkLogs, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView localLoggerDetails) {
    this.rootView = rootView;
    this.exportLogs = exportLogs;
    this.exportSdkLogs = exportSdkLogs;
    this.localLoggerDetails = localLoggerDetails;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalLoggerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalLoggerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_local_logger_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up export_logs, export_sdk_logs, local_logger_details, title and toolbar in that order,
   * so when both export views are missing, export_logs is the one reported.
   */
  @NonNull
  public static FragmentLocalLoggerDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.export_logs;
      TextView exportLogs = ViewBindings.findChildViewById(rootView, id);
      if (exportLogs == null) {
        break missingId;
      }

      id = R.id.export_sdk_logs;
      TextView exportSdkLogs = ViewBindings.findChildViewById(rootView, id);
      if (exportSdkLogs == null) {
        break missingId;
      }

      id = R.id.local_logger_details;
      RecyclerView localLoggerDetails = ViewBindings.findChildViewById(rootView, id);
      if (localLoggerDetails == null) {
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

      // Arguments follow the constructor's own order, with the root passed fifth rather than first
      // as in the field list.
      return new FragmentLocalLoggerDetailsBinding(exportLogs, exportSdkLogs, title, toolbar,
          (ConstraintLayout) rootView, localLoggerDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_local_logger_switch_dialog layout: a ConstraintLayout root holding a close
 * button, a label and a Switch. The inflate overloads produce the view tree and pass it to bind.
 * bind resolves the three children by id and throws when any of them is absent.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class FragmentLocalLoggerSwitchDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView localLoggerEnable;

  @NonNull
  public final Switch localLoggerSwitcher;

  /**
   * Performs no null checks of its own; callers other than bind must supply views that exist.
   */
  public FragmentLocalLoggerSwitchDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageButton closeButton, @NonNull TextView localLoggerEnable,
      @NonNull Switch localLoggerSwitcher) {
    this.root = root;
    this.closeButton = closeButton;
    this.localLoggerEnable = localLoggerEnable;
    this.localLoggerSwitcher = localLoggerSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLocalLoggerSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalLoggerSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when requested. Passing a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_local_logger_switch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalLoggerSwitchDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction. The id last assigned identifies the
    // missing view, so with close_button present and local_logger_enable absent, the error names
    // local_logger_enable.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.local_logger_enable;
      TextView localLoggerEnable = ViewBindings.findChildViewById(rootView, id);
      if (localLoggerEnable == null) {
        break missingId;
      }

      id = R.id.local_logger_switcher;
      Switch localLoggerSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (localLoggerSwitcher == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentLocalLoggerSwitchDialogBinding((ConstraintLayout) rootView, closeButton,
          localLoggerEnable, localLoggerSwitcher);
    }
    // Reports the name of the first id that was not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

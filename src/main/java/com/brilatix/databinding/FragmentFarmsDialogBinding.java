package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

/**
 * Holds the views of the farm selector dialog: saved farm, farm list selector, URL field, local-logger switch and buttons.
 */
public final class FragmentFarmsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Group savedFarmGroup;

  @NonNull
  public final TextView savedFarm;

  @NonNull
  public final TextView removeFarm;

  @NonNull
  public final EditText farmsSelector;

  @NonNull
  public final EditText farmUrlInput;

  @NonNull
  public final TextView enableLocalLogger;

  @NonNull
  public final SwitchCompat localLoggerSwitcher;

  @NonNull
  public final Button close;

  @NonNull
  public final Button select;

  @NonNull
  public final FrameLayout farmsDialogFullScreenProgress;

  private FragmentFarmsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView title,
      @NonNull Group savedFarmGroup,
      @NonNull TextView savedFarm,
      @NonNull TextView removeFarm,
      @NonNull EditText farmsSelector,
      @NonNull EditText farmUrlInput,
      @NonNull TextView enableLocalLogger,
      @NonNull SwitchCompat localLoggerSwitcher,
      @NonNull Button close,
      @NonNull Button select,
      @NonNull FrameLayout farmsDialogFullScreenProgress) {
    this.rootView = rootView;
    this.title = title;
    this.savedFarmGroup = savedFarmGroup;
    this.savedFarm = savedFarm;
    this.removeFarm = removeFarm;
    this.farmsSelector = farmsSelector;
    this.farmUrlInput = farmUrlInput;
    this.enableLocalLogger = enableLocalLogger;
    this.localLoggerSwitcher = localLoggerSwitcher;
    this.close = close;
    this.select = select;
    this.farmsDialogFullScreenProgress = farmsDialogFullScreenProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFarmsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFarmsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_farms_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFarmsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.saved_farm_group;
      Group savedFarmGroup = ViewBindings.findChildViewById(rootView, id);
      if (savedFarmGroup == null) {
        break missingId;
      }

      id = R.id.saved_farm;
      TextView savedFarm = ViewBindings.findChildViewById(rootView, id);
      if (savedFarm == null) {
        break missingId;
      }

      id = R.id.remove_farm;
      TextView removeFarm = ViewBindings.findChildViewById(rootView, id);
      if (removeFarm == null) {
        break missingId;
      }

      id = R.id.farms_selector;
      EditText farmsSelector = ViewBindings.findChildViewById(rootView, id);
      if (farmsSelector == null) {
        break missingId;
      }

      id = R.id.farm_url_input;
      EditText farmUrlInput = ViewBindings.findChildViewById(rootView, id);
      if (farmUrlInput == null) {
        break missingId;
      }

      id = R.id.enable_local_logger;
      TextView enableLocalLogger = ViewBindings.findChildViewById(rootView, id);
      if (enableLocalLogger == null) {
        break missingId;
      }

      id = R.id.local_logger_switcher;
      SwitchCompat localLoggerSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (localLoggerSwitcher == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.select;
      Button select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.farms_dialog_full_screen_progress;
      FrameLayout farmsDialogFullScreenProgress = ViewBindings.findChildViewById(rootView, id);
      if (farmsDialogFullScreenProgress == null) {
        break missingId;
      }

      return new FragmentFarmsDialogBinding((FrameLayout) rootView, title, savedFarmGroup, savedFarm, removeFarm, farmsSelector, farmUrlInput, enableLocalLogger, localLoggerSwitcher, close, select, farmsDialogFullScreenProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_base layout. It inflates the layout or takes an existing root, finds the
 * fragment container and the full-screen progress view among the root's descendants, and wraps
 * them with the root cast to FrameLayout. Both inflate overloads end in bind, which is the only
 * step that checks the views exist. A missing view makes bind throw a NullPointerException that
 * names its resource id.
 */
package com.brilatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.core.R;
import com.brilatix.core.modules.components.DefaultProgressView;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentsContainer;

  @NonNull
  public final DefaultProgressView fullScreenProgress;

  public ActivityBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentsContainer,
      @NonNull DefaultProgressView fullScreenProgress) {
    this.rootView = rootView;
    this.fragmentsContainer = fragmentsContainer;
    this.fullScreenProgress = fullScreenProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root itself. Attaching
    // happens separately, and attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // A break from this block skips the return and falls through to the throw, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.fragments_container;
      FragmentContainerView fragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsContainer == null) {
        break missingId;
      }

      id = R.id.full_screen_progress;
      DefaultProgressView fullScreenProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenProgress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityBaseBinding((FrameLayout) rootView, fragmentsContainer, fullScreenProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

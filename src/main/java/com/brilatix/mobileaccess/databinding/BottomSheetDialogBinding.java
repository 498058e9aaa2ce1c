package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.core.modules.components.DefaultProgressView;
import com.brilatix.mobileaccess.R;

/**
 * A view binding class for the {@code bottom_sheet_dialog.xml} file.
 * <p>
 * Layout: {@link R.layout#bottom_sheet_dialog}
 *
 * @see ViewBinding
 */
public final class BottomSheetDialogBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Confirm button
     */
    @NonNull
    public final AppCompatButton confirmActionButton;

    /**
     * Dialog cancel action
     */
    @NonNull
    public final TextView dialogCancel;

    /**
     * Dialog description
     */
    @NonNull
    public final TextView dialogDescription;

    /**
     * Dialog title
     */
    @NonNull
    public final TextView dialogTitle;

    /**
     * Progress view
     */
    @NonNull
    public final DefaultProgressView fullScreenProgress;

    /**
     * Progress layout
     */
    @NonNull
    public final ConstraintLayout progressLayout;

    /**
     * All seven views are required and non-null. bind() only calls this after every lookup has
     * succeeded.
     */
    public BottomSheetDialogBinding(@NonNull final ConstraintLayout root__,
                                    @NonNull final AppCompatButton confirmActionButton,
                                    @NonNull final TextView dialogCancel,
                                    @NonNull final TextView dialogDescription,
                                    @NonNull final TextView dialogTitle,
                                    @NonNull final DefaultProgressView fullScreenProgress,
                                    @NonNull final ConstraintLayout progressLayout) {
        this.root = root__;
        this.confirmActionButton = confirmActionButton;
        this.dialogCancel = dialogCancel;
        this.dialogDescription = dialogDescription;
        this.dialogTitle = dialogTitle;
        this.fullScreenProgress = fullScreenProgress;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates {@link R.layout#bottom_sheet_dialog} with the given {@link LayoutInflater},
     * without a parent.
     *
     * @param layoutInflater the {@link LayoutInflater} that will inflate the layout.
     * @return a new instance of {@link BottomSheetDialogBinding}.
     */
    @NonNull
    public static BottomSheetDialogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Passes no parent, so the root's layout params from the XML are not resolved against any
        // container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates {@link R.layout#bottom_sheet_dialog} with the given {@link LayoutInflater}.
     *
     * @param layoutInflater the {@link LayoutInflater} that will inflate the layout.
     * @param parent         an optional parent {@link ViewGroup}.
     * @param attachToParent whether to add the inflated view to {@code parent}.
     * @return a new instance of {@link BottomSheetDialogBinding}.
     */
    @NonNull
    public static BottomSheetDialogBinding inflate(@NonNull final LayoutInflater layoutInflater,
                                                   @Nullable final ViewGroup parent,
                                                   final boolean attachToParent) {
        // Always inflates without attaching, so that the root returned by inflate is the layout
        // root itself and bind() receives it. When attaching is wanted, that is done below.
        View root__ = layoutInflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
        // When attachToParent is true, parent must be non-null despite @Nullable, or addView
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root__);
        }
        return bind(root__);
    }

    /**
     * Binds to an already inflated root view of {@link R.layout#bottom_sheet_dialog}.
     *
     * @param view the root view of the {@link R.layout#bottom_sheet_dialog} resource.
     * @return a new instance of {@link BottomSheetDialogBinding}.
     * @throws NullPointerException if a required child view is missing.
     */
    @NonNull
    public static BottomSheetDialogBinding bind(@NonNull final View view) {
        // Holds the ID currently looked up, so the error names the missing view
        int id = R.id.confirm_action_button;

        // The lookups run in a fixed order, and the first missing view stops the chain, leaving id
        // set to that view for the error message.
        final AppCompatButton confirmActionButton = ViewBindings.findChildViewById(view, id);
        if (confirmActionButton != null) {
            id = R.id.dialog_cancel;
            final TextView dialogCancel = ViewBindings.findChildViewById(view, id);
            if (dialogCancel != null) {
                id = R.id.dialog_description;

                final TextView dialogDescription = ViewBindings.findChildViewById(view, id);
                if (dialogDescription != null) {
                    id = R.id.dialog_title;

                    final TextView dialogTitle = ViewBindings.findChildViewById(view, id);
                    if (dialogTitle != null) {
                        id = R.id.full_screen_progress;

                        final DefaultProgressView fullScreenProgress =
                                ViewBindings.findChildViewById(view, id);
                        if (fullScreenProgress != null) {
                            id = R.id.progress_layout;

                            final ConstraintLayout progressLayout =
                                    ViewBindings.findChildViewById(view, id);
                            if (progressLayout != null) {
                                // The cast assumes the layout root is a ConstraintLayout. A
                                // different root type throws ClassCastException here.
                                return new BottomSheetDialogBinding(((ConstraintLayout) (view)), confirmActionButton,
                                        dialogCancel, dialogDescription, dialogTitle,
                                        fullScreenProgress, progressLayout);
                            }
                        }
                    }
                }
            }
        }

        // id still holds the lookup that failed, so the message names exactly one missing view,
        // for example the progress_layout entry when only that view is absent.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

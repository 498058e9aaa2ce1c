package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.mobileaccess.R;

/**
 * A view binding class for the {@code credential_added_dialog.xml} file.
 * <p>
 * Layout: {@link R.layout#credential_added_dialog}
 *
 * @see ViewBinding
 */
public final class CredentialAddedDialogBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Close action button
     */
    @NonNull
    public final ImageView closeIcon;

    /**
     * Confirm background
     */
    @NonNull
    public final ImageView confirmBg;

    /**
     * Confirm icon
     */
    @NonNull
    public final ImageView confirmIcon;

    /**
     * Views group
     */
    @NonNull
    public final Group confirmIconGroup;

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
     * Okay button
     */
    @NonNull
    public final AppCompatButton okayActionButton;

    /**
     * Every view argument is required. bind() only reaches this after all seven lookups have
     * returned non-null.
     */
    public CredentialAddedDialogBinding(@NonNull final ConstraintLayout root__,
                                        @NonNull final ImageView closeIcon, @NonNull final ImageView confirmBg,
                                        @NonNull final ImageView confirmIcon, @NonNull final Group confirmIconGroup,
                                        @NonNull final TextView dialogDescription,
                                        @NonNull final TextView dialogTitle,
                                        @NonNull final AppCompatButton okayActionButton) {
        this.root = root__;
        this.closeIcon = closeIcon;
        this.confirmBg = confirmBg;
        this.confirmIcon = confirmIcon;
        this.confirmIconGroup = confirmIconGroup;
        this.dialogDescription = dialogDescription;
        this.dialogTitle = dialogTitle;
        this.okayActionButton = okayActionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates {@link R.layout#credential_added_dialog} with the given {@link LayoutInflater},
     * without a parent.
     *
     * @param layoutInflater the {@link LayoutInflater} that will inflate the layout.
     * @return a new instance of {@link CredentialAddedDialogBinding}.
     */
    @NonNull
    public static CredentialAddedDialogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, so the root's XML layout params are not
        // applied against a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates {@link R.layout#credential_added_dialog} with the given {@link LayoutInflater}.
     *
     * @param layoutInflater the {@link LayoutInflater} that will inflate the layout.
     * @param parent         an optional parent {@link ViewGroup}.
     * @param attachToParent whether to add the inflated view to {@code parent}.
     * @return a new instance of {@link CredentialAddedDialogBinding}.
     */
    @NonNull
    public static CredentialAddedDialogBinding inflate(@NonNull final LayoutInflater layoutInflater,
                                                       @Nullable final ViewGroup parent,
                                                       final boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root. Attaching is
        // done separately below so bind() still gets that root.
        View root__ = layoutInflater.inflate(R.layout.credential_added_dialog, parent, false);
        // With attachToParent true, a null parent throws a NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root__);
        }
        return bind(root__);
    }

    /**
     * Binds to an already inflated root view of {@link R.layout#credential_added_dialog}.
     *
     * @param view the root view of the {@link R.layout#credential_added_dialog} resource.
     * @return a new instance of {@link CredentialAddedDialogBinding}.
     * @throws NullPointerException if a required child view is missing.
     */
    @NonNull
    public static CredentialAddedDialogBinding bind(@NonNull final View view) {
        // Holds the ID currently looked up, so the error names the missing view
        int id = R.id.close_icon;

        // Lookups are chained in a fixed order. On the first null, the chain falls through with id
        // naming that view.
        final ImageView closeIcon = ViewBindings.findChildViewById(view, id);
        if (closeIcon != null) {
            id = R.id.confirm_bg;
            final ImageView confirmBg = ViewBindings.findChildViewById(view, id);
            if (confirmBg != null) {
                id = R.id.confirm_icon;
                final ImageView confirmIcon = ViewBindings.findChildViewById(view, id);
                if (confirmIcon != null) {
                    id = R.id.confirm_icon_group;

                    // A ConstraintLayout Group is looked up like any child view and is required
                    // just like the others.
                    final Group confirmIconGroup = ViewBindings.findChildViewById(view, id);
                    if (confirmIconGroup != null) {
                        id = R.id.dialog_description;

                        final TextView dialogDescription = ViewBindings.findChildViewById(view, id);
                        if (dialogDescription != null) {
                            id = R.id.dialog_title;

                            final TextView dialogTitle = ViewBindings.findChildViewById(view, id);
                            if (dialogTitle != null) {
                                id = R.id.okay_action_button;

                                final AppCompatButton okayActionButton = ViewBindings.findChildViewById(view, id);
                                if (okayActionButton != null) {
                                    // The cast requires the layout root to be a ConstraintLayout.
                                    // Any other root type throws ClassCastException.
                                    return new CredentialAddedDialogBinding(((ConstraintLayout) (view)), closeIcon,
                                            confirmBg, confirmIcon,
                                            confirmIconGroup, dialogDescription,
                                            dialogTitle, okayActionButton);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only the first missing view is reported, because the chain stops at the first failed
        // lookup.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

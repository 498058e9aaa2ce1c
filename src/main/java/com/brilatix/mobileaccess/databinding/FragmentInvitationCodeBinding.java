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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.core.modules.components.DefaultProgressView;
import com.brilatix.mobileaccess.R;
import com.brilatix.mobileaccess.views.InvitationCodeView;

/**
 * A view binding class for the {@code fragment_invitation_code.xml} file.
 * <p>
 * Layout: {@link R.layout#fragment_invitation_code}
 *
 * @see ViewBinding
 */
public final class FragmentInvitationCodeBinding implements ViewBinding {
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
     * Invitation code view
     */
    @NonNull
    public final InvitationCodeView invitationCodeView;

    /**
     * Progress layout
     */
    @NonNull
    public final ConstraintLayout progressLayout;

    /**
     * Submit button
     */
    @NonNull
    public final AppCompatButton submitActionButton;

    /**
     * Every view argument is required and non-null. bind() calls this only after all seven lookups
     * have succeeded.
     */
    public FragmentInvitationCodeBinding(@NonNull final ConstraintLayout root__,
                                         @NonNull final ImageView closeIcon,
                                         @NonNull final TextView dialogDescription,
                                         @NonNull final TextView dialogTitle,
                                         @NonNull final DefaultProgressView fullScreenProgress,
                                         @NonNull final InvitationCodeView invitationCodeView,
                                         @NonNull final ConstraintLayout progressLayout,
                                         @NonNull final AppCompatButton submitActionButton) {
        this.root = root__;
        this.closeIcon = closeIcon;
        this.dialogDescription = dialogDescription;
        this.dialogTitle = dialogTitle;
        this.fullScreenProgress = fullScreenProgress;
        this.invitationCodeView = invitationCodeView;
        this.progressLayout = progressLayout;
        this.submitActionButton = submitActionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates {@link R.layout#fragment_invitation_code} with the given {@link LayoutInflater},
     * without a parent.
     *
     * @param layoutInflater the {@link LayoutInflater} that will inflate the layout.
     * @return a new instance of {@link FragmentInvitationCodeBinding}.
     */
    @NonNull
    public static FragmentInvitationCodeBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's XML layout params are not applied against a
        // container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates {@link R.layout#fragment_invitation_code} with the given {@link LayoutInflater}.
     *
     * @param layoutInflater the {@link LayoutInflater} that will inflate the layout.
     * @param parent         an optional parent {@link ViewGroup}.
     * @param attachToParent whether to add the inflated view to {@code parent}.
     * @return a new instance of {@link FragmentInvitationCodeBinding}.
     */
    @NonNull
    public static FragmentInvitationCodeBinding inflate(@NonNull final LayoutInflater layoutInflater,
                                                        @Nullable final ViewGroup parent,
                                                        final boolean attachToParent) {
        // Always inflates unattached so that bind() receives the layout root. Any attachment
        // happens below.
        View root__ = layoutInflater.inflate(R.layout.fragment_invitation_code, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root__);
        }
        return bind(root__);
    }

    /**
     * Binds to an already inflated root view of {@link R.layout#fragment_invitation_code}.
     *
     * @param view the root view of the {@link R.layout#fragment_invitation_code} resource.
     * @return a new instance of {@link FragmentInvitationCodeBinding}.
     * @throws NullPointerException if a required child view is missing.
     */
    @NonNull
    public static FragmentInvitationCodeBinding bind(@NonNull final View view) {
        // Holds the ID currently looked up, so the error names the missing view
        int id = R.id.close_icon;

        // Lookups are chained in a fixed order, and id tracks the current one so a failure names
        // the view that was missing.
        final ImageView closeIcon = ViewBindings.findChildViewById(view, id);
        if (closeIcon != null) {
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
                        id = R.id.invitation_code_view;

                        // InvitationCodeView is a custom view type. If the view with this ID is of
                        // a different class, a ClassCastException is thrown instead of the
                        // null-check failing.
                        final InvitationCodeView invitationCodeView = ViewBindings.findChildViewById(view, id);
                        if (invitationCodeView != null) {
                            id = R.id.progress_layout;

                            final ConstraintLayout progressLayout = ViewBindings.findChildViewById(view, id);
                            if (progressLayout != null) {
                                id = R.id.submit_action_button;

                                final AppCompatButton submitActionButton =
                                        ViewBindings.findChildViewById(view, id);
                                if (submitActionButton != null) {
                                    // The root must be a ConstraintLayout. A layout with another
                                    // root type fails this cast.
                                    return new FragmentInvitationCodeBinding(((ConstraintLayout) (view)),
                                            closeIcon, dialogDescription, dialogTitle,
                                            fullScreenProgress, invitationCodeView, progressLayout,
                                            submitActionButton);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only the first missing view is named, because the chain stops at the first failed
        // lookup.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

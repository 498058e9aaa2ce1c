package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.mobileaccess.R;

/**
 * Holds the views of view_invitation_code. The root must be a ConstraintLayout containing all four
 * children.
 */
public final class ViewInvitationCodeBinding implements ViewBinding {

    /** The root layout of the invitation code view. */
    @NonNull
    public final ConstraintLayout rootView;

    /** The edittext where the invitation code is entered. */
    @NonNull
    public final EditText codeField;

    /** The invitation code layout. */
    @NonNull
    public final LinearLayout codeInput;

    /** The error icon of the invitation code layout. */
    @NonNull
    public final ImageView errorIcon;

    /** The invitation error message. */
    @NonNull
    public final TextView errorText;

    /**
     * Inflates the view_invitation_code layout.
     *
     * @param inflater the LayoutInflater to use.
     * @return the inflated layout.
     */
    @NonNull
    public static ViewInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets default layout params and is attached nowhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view_invitation_code layout.
     *
     * @param inflater the LayoutInflater to use.
     * @param parent the ViewGroup parent.
     * @param attachToParent true if the new view should be attached to the [ViewGroup] or not.
     * @return the inflated layout.
     */
    @NonNull
    public static ViewInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's root rather than parent, so bind searches the
        // right tree. The parent only provides layout params.
        View root = inflater.inflate(R.layout.view_invitation_code, parent, false);

        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }

        // A missing child makes this throw after the root has already been added to parent when
        // attachToParent is true.
        return ViewInvitationCodeBinding.bind(root);
    }

    /**
     * Gets the view_invitation_code layout.
     *
     * @return the view_invitation_code layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Initializes the views inside the invitation code layout.
     *
     * @param rootView the root layout.
     * @param codeField the edittext to type the invitation code.
     * @param codeInput the invitation code layout.
     * @param errorIcon the error icon.
     * @param errorText the invitation error message.
     */
    public ViewInvitationCodeBinding(@NonNull ConstraintLayout rootView,
        @NonNull EditText codeField, @NonNull LinearLayout codeInput,
        @NonNull ImageView errorIcon, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.codeField = codeField;
        this.codeInput = codeInput;
        this.errorIcon = errorIcon;
        this.errorText = errorText;
    }

    /**
     * Binds the view_invitation_code layout to the ViewInvitationCodeBinding.
     *
     * @param rootView the root view of the layout.
     * @return the binded [ViewInvitationCodeBinding] class.
     */
    @NonNull
    public static ViewInvitationCodeBinding bind(@NonNull View rootView) {
        // id is set only on a failure path, to name the missing view.
        int id;

        // Each lookup must match both the id and the declared widget type. A view with the right
        // id but another class fails at runtime, not here.
        EditText codeField = ViewBindings.findChildViewById(rootView, R.id.code_field);
        if (codeField == null) {
            id = R.id.code_field;
            // getResourceName yields "package:id/name", so the message points at the exact id.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        LinearLayout codeInput = ViewBindings.findChildViewById(rootView, R.id.code_input);
        if (codeInput == null) {
            id = R.id.code_input;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView errorIcon = ViewBindings.findChildViewById(rootView, R.id.error_icon);
        if (errorIcon == null) {
            id = R.id.error_icon;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
        if (errorText == null) {
            id = R.id.error_text;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ViewInvitationCodeBinding(
            (ConstraintLayout) rootView, codeField, codeInput, errorIcon, errorText);
    }
}

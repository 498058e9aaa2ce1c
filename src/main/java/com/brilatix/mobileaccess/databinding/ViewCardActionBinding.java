package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.mobileaccess.R;

/**
 * Holds the views of view_card_action. The parent field always refers to the same ConstraintLayout
 * as rootView.
 */
public final class ViewCardActionBinding implements ViewBinding {

    /** The card action layout. */
    @NonNull
    public final ConstraintLayout rootView;

    /** The circle of card action button. */
    @NonNull
    public final ImageView circle;

    /** The foreground of the card action button. */
    @NonNull
    public final ImageView circleForeground;

    /** The done mark of the card action button. */
    @NonNull
    public final ImageView doneMark;

    /** The root layout of the card action view, bound by its id. */
    @NonNull
    public final ConstraintLayout parent;

    /** The phone of the card action button. */
    @NonNull
    public final ImageView phone;

    /**
     * Inflate the action button layout.
     *
     * @param inflater the LayoutInflater to use.
     * @return the action button layout.
     */
    @NonNull
    public static ViewCardActionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets default layout params and is attached nowhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the action button layout.
     *
     * @param inflater the LayoutInflater to use.
     * @param parent the ViewGroup parent.
     * @param attachToParent true if the new view should be attached to the [ViewGroup] or not.
     * @return the action button layout.
     */
    @NonNull
    public static ViewCardActionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root for bind. The parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.view_card_action, parent, false);

        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Get the action button layout.
     *
     * @return the action button layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Initialize the action button views.
     *
     * @param rootView the root layout.
     * @param circle the circle background of the action button.
     * @param circleForeground the foreground of the action button.
     * @param doneMark the done mark of the action button.
     * @param parent the root layout, bound by its id.
     * @param phone the phone of the action button.
     */
    public ViewCardActionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView circle,
        @NonNull ImageView circleForeground, @NonNull ImageView doneMark,
        @NonNull ConstraintLayout parent, @NonNull ImageView phone) {
        this.rootView = rootView;
        this.circle = circle;
        this.circleForeground = circleForeground;
        this.doneMark = doneMark;
        this.parent = parent;
        this.phone = phone;
    }

    /**
     * Binds the view_card_action layout to the ViewCardActionBinding.
     *
     * @param rootView the root view of the layout.
     * @return the binded layout.
     */
    @NonNull
    public static ViewCardActionBinding bind(@NonNull View rootView) {
        int id;

        // The four ImageViews are looked up in a fixed order, and the first one that is absent
        // throws.
        ImageView circle = ViewBindings.findChildViewById(rootView, R.id.circle);
        if (circle == null) {
            id = R.id.circle;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView circleForeground = ViewBindings.findChildViewById(rootView, R.id.circle_foreground);
        if (circleForeground == null) {
            id = R.id.circle_foreground;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView doneMark = ViewBindings.findChildViewById(rootView, R.id.done_mark);
        if (doneMark == null) {
            id = R.id.done_mark;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This is not a lookup: it reuses rootView itself. Because of that, parent and rootView
        // are one instance, and the check cannot fail on a missing id.
        ConstraintLayout actionButtonLayoutParent = (ConstraintLayout) rootView;

        ImageView phone = ViewBindings.findChildViewById(rootView, R.id.phone);
        if (phone == null) {
            id = R.id.phone;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView is cast a second time here. A non-ConstraintLayout root already fails at the
        // cast above, before phone is looked up.
        return new ViewCardActionBinding(
            (ConstraintLayout) rootView, circle,
            circleForeground, doneMark, actionButtonLayoutParent, phone);
    }
}

package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.mobileaccess.R;

/**
 * Holds the views of view_access_card. All five children are required, and the root must be a
 * ConstraintLayout.
 */
public final class ViewAccessCardBinding implements ViewBinding {

    /** The root layout of the access card. */
    @NonNull
    public final ConstraintLayout rootView;

    /** The background of the access card. */
    @NonNull
    public final ImageView cardBackground;

    /** The hole decoration of the access card. */
    @NonNull
    public final ImageView hole;

    /** The logo of the access card. */
    @NonNull
    public final ImageView logo;

    /** The powered-by text of the access card. */
    @NonNull
    public final TextView poweredBy;

    /** The title of the access card. */
    @NonNull
    public final TextView title;

    /**
     * Inflates the view_access_card layout of the access card.
     *
     * @param inflater the LayoutInflater to use.
     * @return the root view of the access card.
     */
    @NonNull
    public static ViewAccessCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets default layout params and is attached nowhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view_access_card layout of the access card.
     *
     * @param inflater the LayoutInflater to use.
     * @param parent the ViewGroup parent.
     * @param attachToParent true if the new view should be attached to the [ViewGroup] or not.
     * @return the root layout of the access card.
     */
    @NonNull
    public static ViewAccessCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's root, so bind sees the card and
        // not the parent. The parent is still used to size the root's layout params.
        View root = inflater.inflate(R.layout.view_access_card, parent, false);

        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Gets the root view of the access card.
     *
     * @return the root view of the access card.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Initializes the views.
     *
     * @param rootView the root layout.
     * @param cardBackground the access card's background.
     * @param hole the access card's hole decoration.
     * @param logo the access card's logo.
     * @param poweredBy the access card's powered-by text.
     * @param title the title of the access card.
     */
    public ViewAccessCardBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView cardBackground, @NonNull ImageView hole, @NonNull ImageView logo,
        @NonNull TextView poweredBy, @NonNull TextView title) {
        this.rootView = rootView;
        this.cardBackground = cardBackground;
        this.hole = hole;
        this.logo = logo;
        this.poweredBy = poweredBy;
        this.title = title;
    }

    /**
     * Binds the layout resource to the access card.
     *
     * @param rootView the root view of the access card's layout.
     * @return the binded view.
     */
    @NonNull
    public static ViewAccessCardBinding bind(@NonNull View rootView) {
        // id is set only on a failure path, to name the view that is missing.
        int id;

        // Views are checked in declaration order, so only the first missing one is reported.
        ImageView cardBackground = ViewBindings.findChildViewById(rootView, R.id.card_background);
        if (cardBackground == null) {
            id = R.id.card_background;
            // The same id name, card_background, is also looked up by ViewDallanexCardBinding, so
            // both layouts must keep it.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView hole = ViewBindings.findChildViewById(rootView, R.id.hole);
        if (hole == null) {
            id = R.id.hole;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
        if (logo == null) {
            id = R.id.logo;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView poweredBy = ViewBindings.findChildViewById(rootView, R.id.powered_by);
        if (poweredBy == null) {
            id = R.id.powered_by;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            id = R.id.title;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ViewAccessCardBinding(
            (ConstraintLayout) rootView, cardBackground, hole, logo, poweredBy, title);
    }
}

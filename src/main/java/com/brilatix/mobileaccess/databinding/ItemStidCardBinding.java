package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.mobileaccess.R;
import com.brilatix.mobileaccess.views.AccessCardView;

/**
 * Holds the views of item_stid_card. The root must be a ConstraintLayout with a child whose id is
 * card.
 */
public final class ItemStidCardBinding implements ViewBinding {

    /** The root layout of the stid card. */
    @NonNull
    public final ConstraintLayout rootView;

    /** The access card view of the stid card. */
    @NonNull
    public final AccessCardView card;

    /**
     * Inflates the item_stid_card layout of the stid view holder.
     *
     * @param inflater the LayoutInflater to use.
     * @return the root layout of the stid view holder.
     */
    @NonNull
    public static ItemStidCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets default layout params, and attachToParent stays false, so
        // no container is touched.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the item_stid_card layout of the stid view holder.
     *
     * @param inflater the LayoutInflater to use.
     * @param parent the ViewGroup parent.
     * @param attachToParent true if the new view should be attached to the [ViewGroup] or not.
     * @return the root layout of the stid view holder.
     */
    @NonNull
    public static ItemStidCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from it. attachToRoot
        // false makes this return the layout's own root instead of parent, which is what bind
        // expects.
        View root = inflater.inflate(R.layout.item_stid_card, parent, false);

        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Gets the root layout of the stid view holder.
     *
     * @return the root layout of the stid view holder.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Initializes the views of the class.
     *
     * @param rootView the root layout.
     * @param card the card view.
     */
    public ItemStidCardBinding(@NonNull ConstraintLayout rootView, @NonNull AccessCardView card) {
        this.rootView = rootView;
        this.card = card;
    }

    /**
     * Binds the layout resource to the card.
     *
     * @param rootView the root view of the layout.
     * @return the binded view.
     */
    @NonNull
    public static ItemStidCardBinding bind(@NonNull View rootView) {
        int id;
        // The search runs among rootView's descendants, so the root itself is never matched as
        // card.
        AccessCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
        if (card == null) {
            id = R.id.card;
            // getResourceName gives the full "package:id/name" form, so the message names the
            // exact missing view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ItemStidCardBinding((ConstraintLayout) rootView, card);
    }
}

/*
 * Binds a maintenance module tile: a Material card view, a partner logo image and a title text.
 * inflate builds the tile and passes it to bind, which looks up the card, the logo and the title
 * in that order. bind returns a binding whose getRoot is the inflated ConstraintLayout, or throws
 * naming the first view it could not find.
 */
package com.brilatix.databinding;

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

import com.google.android.material.card.MaterialCardView;
import com.brilatix.R;

/**
 * A view binding class for the item_maintenance_module.xml layout file.
 */
public final class ItemMaintenanceModuleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds a MaterialCardView, not an image class. findChildViewById is generic, so a view with
     * this ID of another class makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final MaterialCardView image;

    @NonNull
    public final ImageView partnerLogo;

    @NonNull
    public final TextView title;

    @NonNull
    public static ItemMaintenanceModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMaintenanceModuleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot set to false returns the tile root, which bind needs; the
        // optional parent gets the tile through addView below.
        final View root = inflater.inflate(R.layout.item_maintenance_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The arguments are root, card, logo, title, matching the order bind finds them in after the
     * root.
     */
    public ItemMaintenanceModuleBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialCardView image,
            @NonNull ImageView partnerLogo,
            @NonNull TextView title
    ) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.partnerLogo = partnerLogo;
        this.title = title;
    }

    @NonNull
    public static ItemMaintenanceModuleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The card is searched first. If it is missing, the logo and title are never looked up
            // and the message names the card.
            id = R.id.image;
            MaterialCardView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.partner_logo;
                ImageView partnerLogo = ViewBindings.findChildViewById(rootView, id);
                if (partnerLogo != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        return new ItemMaintenanceModuleBinding((ConstraintLayout) rootView, image, partnerLogo, title);
                    }
                }
            }
            break missingId;
        }
        // Turns the missing ID into a package:type/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

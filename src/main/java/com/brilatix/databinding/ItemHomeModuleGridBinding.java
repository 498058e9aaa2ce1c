/*
 * Binds a home grid tile: an icon, a generic image view, a title, and the root ConstraintLayout
 * exposed under two fields. inflate creates the tile and passes it to bind. bind resolves the
 * icon, image and title by ID and uses the root itself for both rootLayout and parentLayout, so
 * getRoot and parentLayout return the same object.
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

import com.brilatix.R;

/**
 * A view binding class for the item_home_module_grid.xml layout file.
 */
public final class ItemHomeModuleGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View image;

    /**
     * Not looked up by ID. bind fills it with the same root view as rootLayout, so changes made
     * through either field affect one view.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public static ItemHomeModuleGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeModuleGridBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating without attaching keeps the returned view the tile root, which bind needs;
        // addView below handles the optional attachment.
        final View root = inflater.inflate(R.layout.item_home_module_grid, parent, false);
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
     * The arguments are image, icon, title, then two layouts. bind passes the root as both the
     * fourth and the fifth argument.
     */
    public ItemHomeModuleGridBinding(
            @NonNull View image,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout parentLayout
    ) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.image = image;
        this.parentLayout = parentLayout;
        this.title = title;
    }

    @NonNull
    public static ItemHomeModuleGridBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The icon is checked first, then the image, then the title. The first one missing
            // ends the search and is the one reported.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.image;
                View image = ViewBindings.findChildViewById(rootView, id);
                // Once the image is found, the root is cast to ConstraintLayout before the title
                // lookup, so a root of another type throws ClassCastException even if the title is
                // also missing.
                if (image != null) {
                    // The root view itself serves as the parent layout.
                    ConstraintLayout parentLayout = (ConstraintLayout) rootView;
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        return new ItemHomeModuleGridBinding(image, icon, title, parentLayout, parentLayout);
                    }
                }
            }
            break missingId;
        }
        // Converts the ID of the first missing view into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to a ConstraintLayout root, which also fills parentLayout, an ImageView,
 * two plain Views and a TextView. inflate creates the tree and passes it to bind. bind looks up
 * the children by ID inside a labeled block and casts the root between two of those lookups. A
 * missing child stops bind with a NullPointerException naming its ID.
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
 * ViewBinding for file item_home_module_cicle.xml
 */
public final class ItemHomeModuleCicleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    /**
     * Plain View, like imageShadow, because bind stores both lookup results without a cast.
     */
    @NonNull
    public final View image;

    @NonNull
    public final View imageShadow;

    /**
     * The same object as root, because bind passes the cast root twice.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public static ItemHomeModuleCicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeModuleCicleBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Only the layout params come from parent; the explicit addView below attaches the view
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_module_cicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    public ItemHomeModuleCicleBinding(@NonNull ConstraintLayout root,
                                      @NonNull ImageView icon,
                                      @NonNull View image,
                                      @NonNull View imageShadow,
                                      @NonNull ConstraintLayout parentLayout,
                                      @NonNull TextView title) {
        this.root = root;
        this.icon = icon;
        this.image = image;
        this.imageShadow = imageShadow;
        this.parentLayout = parentLayout;
        this.title = title;
    }

    @NonNull
    public static ItemHomeModuleCicleBinding bind(@NonNull View rootView) {
        // The lookups run icon, image, image_shadow, title; id tracks the current one so a break
        // leaves it on the missing ID.
        var id = R.id.icon;
        missingId: {
        var icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            break missingId;
        }

        id = R.id.image;
        var image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            break missingId;
        }

        id = R.id.image_shadow;
        var imageShadow = ViewBindings.findChildViewById(rootView, id);
        if (imageShadow == null) {
            break missingId;
        }

        // The root is cast only after icon, image and image_shadow are found. If one of those is
        // missing, that is reported as a missing ID even when the root is not a ConstraintLayout.
        // A root of the wrong type throws ClassCastException here before title is checked.
        var parentLayout = (ConstraintLayout) rootView;

        id = R.id.title;
        var title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        // The root fills both the root and parentLayout parameters.
        return new ItemHomeModuleCicleBinding(parentLayout, icon, image, imageShadow, parentLayout,
                                             title);
        }
        // Example: if image_shadow is missing after icon and image were found, id is
        // R.id.image_shadow and the message ends with package:id/image_shadow.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to a ConstraintLayout root and three child views: an ImageView, a plain
 * View and a TextView. inflate creates the tree and passes it to bind. bind finds the children by
 * ID and then calls the constructor, whose parameter order differs from the field order. A missing
 * child ends bind with a NullPointerException naming its ID.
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
 * ViewBinding for file item_company.xml
 */
public final class ItemCompanyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView title;

    @NonNull
    public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflates without attaching so that layout params still come from parent; the explicit
        // addView below requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_company, parent, false);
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

    /**
     * Parameters come in the order separator, image, title, root layout, which is not the field
     * order; the ConstraintLayout must be passed last, and the types keep image and title from
     * being swapped.
     */
    public ItemCompanyBinding(@NonNull View separator,
                              @NonNull ImageView image,
                              @NonNull TextView title,
                              @NonNull ConstraintLayout layout) {
        this.root = layout;
        this.image = image;
        this.separator = separator;
        this.title = title;
    }

    @NonNull
    public static ItemCompanyBinding bind(@NonNull View rootView) {
        // Lookups run image, separator, title; id keeps the last ID tried so the throw below can
        // name it.
        var id = R.id.image;
        missingId: {
        var image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            break missingId;
        }

        id = R.id.separator;
        var separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
            break missingId;
        }

        id = R.id.title;
        var title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        // Arguments follow the constructor's own order, with the root cast to ConstraintLayout
        // last; a root of another type throws ClassCastException.
        return new ItemCompanyBinding(separator, image, title, (ConstraintLayout) rootView);
        }
        // Example: if title is missing after image and separator were found, id is R.id.title and
        // the message ends with its package:id/title name.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

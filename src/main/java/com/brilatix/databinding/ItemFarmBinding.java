/*
 * Holds typed references to a ConstraintLayout root, an ImageView and two TextViews. inflate
 * creates the view tree and hands it to bind. bind resolves the three children by ID in order and
 * then calls the constructor, which takes the root last. Any missing child stops bind with a
 * NullPointerException naming its resource ID.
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
 * ViewBinding for file item_farm.xml
 */
public final class ItemFarmBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView url;

    @NonNull
    public static ItemFarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFarmBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passing parent with attachToRoot false gives correct layout params without attaching;
        // the explicit addView afterwards needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_farm, parent, false);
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
     * The root layout is the last parameter, after checkIcon, name and url; name and url share a
     * type, so swapping them would compile without error.
     */
    public ItemFarmBinding(@NonNull ImageView checkIcon,
                           @NonNull TextView name,
                           @NonNull TextView url,
                           @NonNull ConstraintLayout layout) {
        this.root = layout;
        this.checkIcon = checkIcon;
        this.name = name;
        this.url = url;
    }

    @NonNull
    public static ItemFarmBinding bind(@NonNull View rootView) {
        // Lookups run check_icon, name, url; each assignment to id precedes its lookup, so a break
        // leaves id on the failing ID.
        var id = R.id.check_icon;
        missingId: {
        var checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (checkIcon == null) {
            break missingId;
        }

        id = R.id.name;
        var name = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            break missingId;
        }

        id = R.id.url;
        var url = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (url == null) {
            break missingId;
        }

        // Argument order matches the constructor, with the root cast to ConstraintLayout last; a
        // root of another class throws ClassCastException.
        return new ItemFarmBinding(checkIcon, name, url, (ConstraintLayout) rootView);
        }
        // Example: if url is missing, check_icon and name were found and id is R.id.url, giving a
        // message that ends with package:id/url.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

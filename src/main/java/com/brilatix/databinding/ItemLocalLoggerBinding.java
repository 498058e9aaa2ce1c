/*
 * Binds a logger list row, made of a text view and a bottom line view, to final fields. inflate
 * creates the row and then delegates to bind. bind finds the text view first and the line second,
 * and throws with the resource name of the first one missing. getRoot hands back the bound
 * ConstraintLayout.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

/**
 * A view binding class for the item_local_logger.xml layout file.
 */
public final class ItemLocalLoggerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView accessSdkName;

    /**
     * Typed as a plain View, so a view of any class with this ID satisfies bind.
     */
    @NonNull
    public final View navMenuItemBottomLine;

    @NonNull
    public static ItemLocalLoggerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocalLoggerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches the row itself. Doing so would make it return parent, and
        // bind would then search that container instead of the row.
        final View root = inflater.inflate(R.layout.item_local_logger, parent, false);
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

    public ItemLocalLoggerBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView accessSdkName,
            @NonNull View navMenuItemBottomLine
    ) {
        this.rootLayout = rootLayout;
        this.accessSdkName = accessSdkName;
        this.navMenuItemBottomLine = navMenuItemBottomLine;
    }

    @NonNull
    public static ItemLocalLoggerBinding bind(@NonNull View rootView) {
        // Holds the ID currently being searched. When the text view is found but the bottom line
        // is not, id is R.id.nav_menu_item_bottom_line when the block is left.
        int id;
        missingId:
        {
            id = R.id.access_sdk_name;
            TextView accessSdkName = ViewBindings.findChildViewById(rootView, id);
            if (accessSdkName != null) {
                id = R.id.nav_menu_item_bottom_line;
                View navMenuItemBottomLine = ViewBindings.findChildViewById(rootView, id);
                if (navMenuItemBottomLine != null) {
                    // Both views exist. Casting the root to ConstraintLayout throws
                    // ClassCastException if the layout's root is a different type.
                    return new ItemLocalLoggerBinding((ConstraintLayout) rootView, accessSdkName, navMenuItemBottomLine);
                }
            }
            break missingId;
        }
        // getResourceName gives a readable package:type/entry string, so the message names the
        // view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

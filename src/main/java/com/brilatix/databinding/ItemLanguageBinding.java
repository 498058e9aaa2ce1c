/*
 * Binds a language row's arrow image and title text from its layout. inflate builds the row,
 * optionally adds it to a parent, then calls bind. bind looks up the arrow and then the title, and
 * throws a NullPointerException naming the first one that is missing. getRoot returns the root
 * view that was bound.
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
 * A view binding class for the item_language.xml layout file.
 */
public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView title;

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so the inflater returns the row, not the parent; bind must
        // receive the row to find its children.
        final View root = inflater.inflate(R.layout.item_language, parent, false);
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

    public ItemLanguageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView arrow,
            @NonNull TextView title
    ) {
        this.rootLayout = rootLayout;
        this.arrow = arrow;
        this.title = title;
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        // id follows the lookups. If the arrow is missing, the message names the arrow even when
        // the title is also absent, because the title is never searched.
        int id;
        missingId:
        {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // Both children exist. The cast requires the root to be a ConstraintLayout and
                    // throws ClassCastException otherwise.
                    return new ItemLanguageBinding((ConstraintLayout) rootView, arrow, title);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

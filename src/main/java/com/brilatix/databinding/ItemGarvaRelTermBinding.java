/*
 * Binds a term row: a checkbox plus description, title and validation-error text views, each
 * looked up beneath the inflated root. The inflate overloads produce the row from its layout and
 * pass it to bind, and bind can also be called directly on a row that already exists. When a
 * lookup fails, bind throws with the missing view's resource name, so a layout lacking any of the
 * four IDs cannot produce a binding.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

/**
 * A view binding class for the item_office_capacity_term.xml layout file.
 */
public final class ItemGarvaRelTermBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    /**
     * Required like every other field: bind throws if no view with this ID exists, so the layout
     * must always contain it.
     */
    @NonNull
    public final TextView validationError;

    @NonNull
    public static ItemGarvaRelTermBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGarvaRelTermBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater attach flag stays false so that the returned view is the row itself; a
        // parent, if requested, receives the row through addView just after.
        final View root = inflater.inflate(R.layout.item_office_capacity_term, parent, false);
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

    public ItemGarvaRelTermBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CheckBox checkbox,
            @NonNull TextView description,
            @NonNull TextView title,
            @NonNull TextView validationError
    ) {
        this.rootLayout = rootLayout;
        this.checkbox = checkbox;
        this.description = description;
        this.title = title;
        this.validationError = validationError;
    }

    @NonNull
    public static ItemGarvaRelTermBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. If the checkbox exists but the description does not,
        // the thrown message names the description, and the title and validation error are never
        // searched.
        int id;
        missingId:
        {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox != null) {
                id = R.id.description;
                TextView description = ViewBindings.findChildViewById(rootView, id);
                if (description != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.validation_error;
                        TextView validationError = ViewBindings.findChildViewById(rootView, id);
                        if (validationError != null) {
                            // All four children were found. The root must be a ConstraintLayout,
                            // or this cast throws ClassCastException.
                            return new ItemGarvaRelTermBinding((ConstraintLayout) rootView, checkbox, description, title, validationError);
                        }
                    }
                }
            }
            break missingId;
        }
        // The missing view surfaces as a NullPointerException carrying the resource name, not as a
        // null field later on.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

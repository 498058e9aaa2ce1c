/*
 * Holds typed references to a priority row's description, radio button and title, all found inside
 * one inflated layout. Either inflate overload creates the view tree and passes it to bind, which
 * looks up each child by ID and builds the binding. getRoot returns the same root view that bind
 * received. Every field is final and set once in the constructor, so a binding stays tied to one
 * view tree.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

/**
 * A view binding class for the item_office_capacity_priority.xml layout file.
 */
public final class ItemGarvaRelPriorityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView description;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView title;

    @NonNull
    public static ItemGarvaRelPriorityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater does not create layout parameters for the root
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGarvaRelPriorityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always told not to attach. With attachToRoot set to true it would return
        // parent instead of the row, and bind would then search the wrong view, so the row is
        // added to the parent by hand below.
        final View root = inflater.inflate(R.layout.item_office_capacity_priority, parent, false);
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

    public ItemGarvaRelPriorityBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView description,
            @NonNull RadioButton radioButton,
            @NonNull TextView title
    ) {
        this.rootLayout = rootLayout;
        this.description = description;
        this.radioButton = radioButton;
        this.title = title;
    }

    @NonNull
    public static ItemGarvaRelPriorityBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so when a lookup returns null the error path
        // reports exactly the view that was absent. For example, if the description and radio
        // button exist but the title does not, id is R.id.title.
        int id;
        missingId:
        {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.radio_button;
                RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
                if (radioButton != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // Casts the root to ConstraintLayout; a root of any other type throws
                        // ClassCastException here instead of the missing-view error.
                        return new ItemGarvaRelPriorityBinding((ConstraintLayout) rootView, description, radioButton, title);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

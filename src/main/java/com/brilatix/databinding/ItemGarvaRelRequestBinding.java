/*
 * Binds a request row's icon and four text views (description, priority, reason, title) to final
 * fields. The row comes either from the request item layout or from a view the caller has already
 * inflated. inflate creates the tree without attaching through the inflater, optionally adds it to
 * the parent, then hands it to bind. bind checks the five children in a fixed order and either
 * builds the binding or throws with the name of the first ID it could not find.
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
 * A view binding class for the item_office_capacity_request.xml layout file.
 */
public final class ItemGarvaRelRequestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView priority;

    @NonNull
    public final TextView reason;

    @NonNull
    public final TextView title;

    @NonNull
    public static ItemGarvaRelRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGarvaRelRequestBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attachment is done by hand because inflating with attachToRoot set to true would return
        // parent rather than the row, and bind would then look for children in the wrong view.
        final View root = inflater.inflate(R.layout.item_office_capacity_request, parent, false);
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
     * The parameters run icon first and root last, which is not the field order, so direct callers
     * must follow this signature rather than the field listing.
     */
    public ItemGarvaRelRequestBinding(
            @NonNull ImageView icon,
            @NonNull TextView description,
            @NonNull TextView priority,
            @NonNull TextView reason,
            @NonNull TextView title,
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
        this.description = description;
        this.icon = icon;
        this.priority = priority;
        this.reason = reason;
        this.title = title;
    }

    @NonNull
    public static ItemGarvaRelRequestBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the order description, icon, priority, reason, title. Only the first
            // missing view is reported, even when several are absent.
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.icon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.priority;
                    TextView priority = ViewBindings.findChildViewById(rootView, id);
                    if (priority != null) {
                        id = R.id.reason;
                        TextView reason = ViewBindings.findChildViewById(rootView, id);
                        if (reason != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                // This line is reached only when all five lookups succeed. Casting
                                // the root to ConstraintLayout throws ClassCastException if the
                                // layout's root is another type.
                                return new ItemGarvaRelRequestBinding(icon, description, priority, reason, title, (ConstraintLayout) rootView);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/entry name. A missing
        // priority view, for instance, gives a message ending in "id/priority".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

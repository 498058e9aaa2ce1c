/*
 * Holds typed references to a ConstraintLayout root, an ImageView and a TextView. inflate builds
 * the tree and passes it to bind. bind finds both children by ID inside a labeled block and throws
 * a NullPointerException naming the first ID it cannot find. A binding is only ever constructed
 * with all three references present.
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
 * ViewBinding for file item_discover_filter.xml
 */
public final class ItemDiscoverFilterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView closeFilter;

    @NonNull
    public final TextView title;

    @NonNull
    public static ItemDiscoverFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscoverFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so that parent only shapes the layout params; the addView below
        // attaches when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_discover_filter, parent, false);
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

    public ItemDiscoverFilterBinding(@NonNull ConstraintLayout root,
                                     @NonNull ImageView closeFilter,
                                     @NonNull TextView title) {
        this.root = root;
        this.closeFilter = closeFilter;
        this.title = title;
    }

    @NonNull
    public static ItemDiscoverFilterBinding bind(@NonNull View rootView) {
        // id starts at close_filter and is reassigned before each lookup; a break leaves it
        // pointing at the ID that was not found.
        var id = R.id.close_filter;
        missingId: {
        var closeFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeFilter == null) {
            break missingId;
        }

        id = R.id.title;
        var title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        // Reached only when both lookups succeed; the root is cast here and fails with
        // ClassCastException if it is not a ConstraintLayout.
        return new ItemDiscoverFilterBinding((ConstraintLayout) rootView, closeFilter, title);
        }
        // Example: with close_filter absent, the block is left at once with id equal to
        // R.id.close_filter, so the message names package:id/close_filter.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

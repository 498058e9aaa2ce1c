/*
 * Binds an open-source license row: a divider line, a detail icon and a name text view. inflate
 * creates the row from its layout and hands it to bind. bind finds the divider, the icon and the
 * name in that order beneath the root, then passes them and the root to the constructor. A missing
 * child ends the search with a NullPointerException naming its ID.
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
 * A view binding class for the item_open_source_lisense.xml layout file.
 */
public final class ItemOpenSourceLisenseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerBottomLine;

    /**
     * Must exist in the layout, because bind throws if no view with this ID is found.
     */
    @NonNull
    public final ImageView goToDetailIcon;

    @NonNull
    public final TextView name;

    @NonNull
    public static ItemOpenSourceLisenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOpenSourceLisenseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The row is inflated unattached so that bind receives the row itself; with attachToRoot
        // set to true the inflater would return the parent instead.
        final View root = inflater.inflate(R.layout.item_open_source_lisense, parent, false);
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
     * The root comes last in this signature but is declared first among the fields, so callers
     * must follow the parameter order.
     */
    public ItemOpenSourceLisenseBinding(
            @NonNull View dividerBottomLine,
            @NonNull ImageView goToDetailIcon,
            @NonNull TextView name,
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
        this.dividerBottomLine = dividerBottomLine;
        this.goToDetailIcon = goToDetailIcon;
        this.name = name;
    }

    @NonNull
    public static ItemOpenSourceLisenseBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups go divider, icon, name. If only the icon is missing, id is
            // R.id.go_to_detail_icon when the block is left.
            id = R.id.divider_bottom_line;
            View dividerBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottomLine != null) {
                id = R.id.go_to_detail_icon;
                ImageView goToDetailIcon = ViewBindings.findChildViewById(rootView, id);
                if (goToDetailIcon != null) {
                    id = R.id.name;
                    TextView name = ViewBindings.findChildViewById(rootView, id);
                    if (name != null) {
                        return new ItemOpenSourceLisenseBinding(dividerBottomLine, goToDetailIcon, name, (ConstraintLayout) rootView);
                    }
                }
            }
            break missingId;
        }
        // Reports the first missing view by its resource name instead of returning a partly filled
        // binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

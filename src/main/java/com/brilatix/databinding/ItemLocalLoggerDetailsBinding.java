/*
 * Binds a logger detail row to final fields: a message text view, a bottom line view and a name
 * text view. The inflate overloads produce the row from its layout and call bind. bind searches
 * for the message, the line and the name in that order, beneath the root. The binding is returned
 * only when all three are present; otherwise bind throws a NullPointerException naming the first
 * one that is absent.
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
 * A view binding class for the item_local_logger_details.xml layout file.
 */
public final class ItemLocalLoggerDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView localLoggerMessage;

    /**
     * Declared as a plain View, so any view class carrying this ID is accepted by bind.
     */
    @NonNull
    public final View navMenuItemBottomLine;

    @NonNull
    public final TextView sdkName;

    @NonNull
    public static ItemLocalLoggerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocalLoggerDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the inflater returns the row itself; attaching through addView
        // afterwards keeps bind working on the row rather than on the parent.
        final View root = inflater.inflate(R.layout.item_local_logger_details, parent, false);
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

    public ItemLocalLoggerDetailsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView localLoggerMessage,
            @NonNull View navMenuItemBottomLine,
            @NonNull TextView sdkName
    ) {
        this.rootLayout = rootLayout;
        this.localLoggerMessage = localLoggerMessage;
        this.navMenuItemBottomLine = navMenuItemBottomLine;
        this.sdkName = sdkName;
    }

    @NonNull
    public static ItemLocalLoggerDetailsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. If the message and line are found but the name is
        // not, the error path reads R.id.sdk_name from id.
        int id;
        missingId:
        {
            id = R.id.local_logger_message;
            TextView localLoggerMessage = ViewBindings.findChildViewById(rootView, id);
            if (localLoggerMessage != null) {
                id = R.id.nav_menu_item_bottom_line;
                View navMenuItemBottomLine = ViewBindings.findChildViewById(rootView, id);
                if (navMenuItemBottomLine != null) {
                    id = R.id.sdk_name;
                    TextView sdkName = ViewBindings.findChildViewById(rootView, id);
                    if (sdkName != null) {
                        // Reached only when all three lookups succeed. The root must be a
                        // ConstraintLayout, or this cast throws ClassCastException.
                        return new ItemLocalLoggerDetailsBinding((ConstraintLayout) rootView, localLoggerMessage, navMenuItemBottomLine, sdkName);
                    }
                }
            }
            break missingId;
        }
        // The error path runs only after break. The numeric ID becomes its resource name, so the
        // message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

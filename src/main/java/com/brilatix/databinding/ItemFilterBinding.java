/*
 * Binds a layout whose top-level view is a single CheckedTextView, exposing that one view as both
 * root and title. The inflate overloads create the view and delegate to bind, which checks for
 * null and casts the root; it does not search for child views.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilatix.R;

/**
 * ViewBinding for file item_filter.xml
 */
public final class ItemFilterBinding implements ViewBinding {

    @NonNull
    public final CheckedTextView root;

    @NonNull
    public final CheckedTextView title;

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached, with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent only shapes the layout params here; the addView call below attaches the view
        // when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return root;
    }

    public ItemFilterBinding(@NonNull CheckedTextView root,
                             @NonNull CheckedTextView title) {
        this.root = root;
        this.title = title;
    }

    @NonNull
    public static ItemFilterBinding bind(@NonNull View rootView) {
        // This explicit check reports a null root as a NullPointerException naming rootView,
        // whatever the @NonNull annotation says.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view itself is the title view
        var title = (CheckedTextView) rootView;
        // The same object fills both fields; a root that is not a CheckedTextView fails at the
        // cast above with ClassCastException.
        return new ItemFilterBinding(title, title);
    }
}

/*
 * Wraps a layout whose top-level view is a single TextView, so that one TextView is exposed both
 * as root and as communityCategoryName. The inflate overloads build the view tree and pass it to
 * bind, which casts the root and constructs the binding without looking up any child views.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brilatix.R;

/**
 * ViewBinding for file item_community_category.xml
 */
public final class ItemCommunityCategoryBinding implements ViewBinding {

    @NonNull
    public final TextView root;

    @NonNull
    public final TextView communityCategoryName;

    @NonNull
    public static ItemCommunityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned view is detached and gets no layout params derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent is used only to derive layout params, because attachToRoot is false;
        // attaching happens explicitly below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_community_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    public ItemCommunityCategoryBinding(@NonNull TextView root,
                                        @NonNull TextView communityCategoryName) {
        this.root = root;
        this.communityCategoryName = communityCategoryName;
    }

    @NonNull
    public static ItemCommunityCategoryBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view itself is the category name view
        var communityCategoryName = (TextView) rootView;
        // The same cast root is passed for both arguments, so root and communityCategoryName
        // always refer to one TextView; a root of any other type fails at the cast above with
        // ClassCastException.
        return new ItemCommunityCategoryBinding(communityCategoryName,
                                               communityCategoryName);
    }
}

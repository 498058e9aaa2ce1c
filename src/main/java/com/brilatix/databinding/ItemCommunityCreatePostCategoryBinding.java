/*
 * Binds a layout whose only view is a TextView, returning a binding in which the root and
 * communityCategoryName fields hold that same object. Both inflate overloads end in bind. bind
 * does not search for children; it rejects a null root with a NullPointerException and otherwise
 * casts the root.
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
 * ViewBinding for file item_community_create_post_category.xml
 */
public final class ItemCommunityCreatePostCategoryBinding implements ViewBinding {

    @NonNull
    public final TextView root;

    @NonNull
    public final TextView communityCategoryName;

    @NonNull
    public static ItemCommunityCreatePostCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityCreatePostCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build matching layout params
        // without attaching; the addView call below then attaches when asked, which needs parent
        // to be non-null.
        View root = inflater.inflate(R.layout.item_community_create_post_category, parent, false);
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

    public ItemCommunityCreatePostCategoryBinding(@NonNull TextView root,
                                                  @NonNull TextView communityCategoryName) {
        this.root = root;
        this.communityCategoryName = communityCategoryName;
    }

    @NonNull
    public static ItemCommunityCreatePostCategoryBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view itself is the category name view
        var communityCategoryName = (TextView) rootView;
        // Both fields receive the same cast root, so there is no separate child view; a root that
        // is not a TextView fails at the cast above with ClassCastException.
        return new ItemCommunityCreatePostCategoryBinding(communityCategoryName,
                                                          communityCategoryName);
    }
}

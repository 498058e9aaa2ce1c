/*
 * Holds typed references to a MaterialCardView root, which also fills parentLayout, an ImageView
 * and a TextView. inflate builds the tree and hands it to bind. bind casts the root first and then
 * finds the two children by ID inside a labeled block. The first child it cannot find ends bind
 * with a NullPointerException naming that ID.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brilatix.R;

/**
 * ViewBinding for file item_home_module.xml
 */
public final class ItemHomeModuleBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView root;

    /**
     * Always the same object as root, because bind passes the cast root for both.
     */
    @NonNull
    public final MaterialCardView parentLayout;

    @NonNull
    public final ImageView partnerLogo;

    @NonNull
    public final TextView title;

    @NonNull
    public static ItemHomeModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeModuleBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot false makes parent supply only the layout params; the addView below
        // attaches the view when requested and needs parent to be non-null then.
        View root = inflater.inflate(R.layout.item_home_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    public ItemHomeModuleBinding(@NonNull MaterialCardView root,
                                 @NonNull MaterialCardView parentLayout,
                                 @NonNull ImageView partnerLogo,
                                 @NonNull TextView title) {
        this.root = root;
        this.parentLayout = parentLayout;
        this.partnerLogo = partnerLogo;
        this.title = title;
    }

    @NonNull
    public static ItemHomeModuleBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a MaterialCardView throws
        // ClassCastException even if children are also missing.
        var parentLayout = (MaterialCardView) rootView;
        // partner_logo is checked before title; id is reassigned before each lookup, so the throw
        // below names whichever ID failed first.
        var id = R.id.partner_logo;
        missingId: {
        var partnerLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (partnerLogo == null) {
            break missingId;
        }

        id = R.id.title;
        var title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        // The cast root is passed twice, once as root and once as parentLayout.
        return new ItemHomeModuleBinding(parentLayout, parentLayout, partnerLogo, title);
        }
        // Example: if partner_logo is missing, the block ends at once with id equal to
        // R.id.partner_logo, and the message ends with package:id/partner_logo.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

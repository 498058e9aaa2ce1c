/*
 * Holds typed references to a ConstraintLayout root and seven required descendants found by ID.
 * Both inflate overloads create the tree and hand it to bind. bind resolves the descendants one by
 * one inside a labeled block, and the first one it cannot find aborts the build with a
 * NullPointerException naming that ID. A returned binding therefore always has every field
 * non-null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.brilatix.R;

/**
 * ViewBinding for file item_community_reply.xml
 */
public final class ItemCommunityReplyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView companyTitle;

    @NonNull
    public final TextView deleteReply;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final ConstraintLayout replyContentLayout;

    /**
     * Plain View, because bind keeps the lookup result uncast.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView title;

    @NonNull
    public static ItemCommunityReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityReplyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so the inflater only derives layout params from parent; addView
        // below attaches on request and needs parent to be non-null then.
        View root = inflater.inflate(R.layout.item_community_reply, parent, false);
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

    public ItemCommunityReplyBinding(@NonNull ConstraintLayout root,
                                     @NonNull TextView body,
                                     @NonNull TextView companyTitle,
                                     @NonNull TextView deleteReply,
                                     @NonNull ShapeableImageView image,
                                     @NonNull ConstraintLayout replyContentLayout,
                                     @NonNull View separator,
                                     @NonNull TextView title) {
        this.root = root;
        this.body = body;
        this.companyTitle = companyTitle;
        this.deleteReply = deleteReply;
        this.image = image;
        this.replyContentLayout = replyContentLayout;
        this.separator = separator;
        this.title = title;
    }

    @NonNull
    public static ItemCommunityReplyBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the throw after the block can report exactly which
        // view failed.
        var id = R.id.body;
        // A failed check breaks out of this labeled block, skipping the constructor call and
        // falling through to the throw. The checks run in the order body, company_title,
        // delete_reply, image, reply_content_layout, separator, title, so only the first missing
        // ID is reported.
        missingId: {
        var body = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (body == null) {
            break missingId;
        }

        id = R.id.company_title;
        var companyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (companyTitle == null) {
            break missingId;
        }

        id = R.id.delete_reply;
        var deleteReply = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (deleteReply == null) {
            break missingId;
        }

        id = R.id.image;
        var image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            break missingId;
        }

        id = R.id.reply_content_layout;
        // This ConstraintLayout is a descendant found by ID, separate from the root
        // ConstraintLayout that is cast at construction.
        var replyContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (replyContentLayout == null) {
            break missingId;
        }

        id = R.id.separator;
        var separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
            break missingId;
        }

        id = R.id.title;
        var title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        // Runs only after all seven lookups succeed; a root that is not a ConstraintLayout throws
        // ClassCastException here.
        return new ItemCommunityReplyBinding((ConstraintLayout) rootView, body, companyTitle,
                                            deleteReply, image, replyContentLayout, separator,
                                            title);
        }
        // Example: with delete_reply absent, body and company_title are found, id equals
        // R.id.delete_reply, and its package:id/delete_reply name ends the exception message.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

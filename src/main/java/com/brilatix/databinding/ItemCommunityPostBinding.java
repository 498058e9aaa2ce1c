/*
 * Holds typed references to a ConstraintLayout root and six child views found by ID. inflate
 * creates the view tree and passes it to bind. bind looks up each child in a fixed order inside a
 * labeled block. When every child is found it builds the binding; on the first missing view it
 * breaks out and throws with that view's resource name. All fields are final and are set once, in
 * the constructor.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brilatix.R;

/**
 * ViewBinding for file item_community_post.xml
 */
public final class ItemCommunityPostBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView body;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ShapeableImageView image;

    /**
     * Typed as plain View because bind stores the lookup result without any cast.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public static ItemCommunityPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommunityPostBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true, the addView call
        // below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_community_post, parent, false);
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

    public ItemCommunityPostBinding(@NonNull ConstraintLayout root,
                                    @NonNull TextView body,
                                    @NonNull LinearLayout contentLayout,
                                    @NonNull ShapeableImageView image,
                                    @NonNull View separator,
                                    @NonNull TextView subtitle,
                                    @NonNull TextView title) {
        this.root = root;
        this.body = body;
        this.contentLayout = contentLayout;
        this.image = image;
        this.separator = separator;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static ItemCommunityPostBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after any break it names the view that was
        // missing.
        var id = R.id.body;
        missingId: {
        // findChildViewById searches the root's descendants; null means no view in the inflated
        // tree carries this ID, and a view of another class with this ID fails the cast with
        // ClassCastException.
        var body = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (body == null) {
            break missingId;
        }

        id = R.id.content_layout;
        var contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            break missingId;
        }

        id = R.id.image;
        var image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            break missingId;
        }

        id = R.id.separator;
        var separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
            break missingId;
        }

        id = R.id.subtitle;
        var subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            break missingId;
        }

        id = R.id.title;
        var title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        // Reached only when all six lookups succeed; the root cast throws ClassCastException if
        // the inflated root is not a ConstraintLayout.
        return new ItemCommunityPostBinding((ConstraintLayout) rootView, body, contentLayout, image,
                                           separator, subtitle, title);
        }
        // Example: if subtitle is absent, body through separator were found and id equals
        // R.id.subtitle, so getResourceName yields its full package:id/subtitle name for the
        // message.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

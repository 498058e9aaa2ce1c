package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.mobileaccess.R;

/**
 * Binds view_swift_connect_landing_page after it has been inflated into a parent. rootView is that
 * parent, not a view of the layout.
 */
public final class ViewZalmeLiaLandingPageBinding implements ViewBinding {

    /** The root layout of the swift connect landing page. */
    @NonNull
    public final View rootView;

    /** The add digital key text. */
    @NonNull
    public final TextView addDigitalKey;

    /** The circles image of the landing page. */
    @NonNull
    public final ImageView circles;

    /** The key image of the landing page. */
    @NonNull
    public final ImageView scKey;

    /** The description of the landing page. */
    @NonNull
    public final TextView scScreenDescription;

    /** The expanded description of the landing page. */
    @NonNull
    public final TextView scScreenExpandedDescription;

    /**
     * rootView is a plain View, so no type is required of the container.
     */
    public ViewZalmeLiaLandingPageBinding(@NonNull View rootView,
        @NonNull TextView addDigitalKey, @NonNull ImageView circles,
        @NonNull ImageView scKey, @NonNull TextView scScreenDescription,
        @NonNull TextView scScreenExpandedDescription) {
        this.rootView = rootView;
        this.addDigitalKey = addDigitalKey;
        this.circles = circles;
        this.scKey = scKey;
        this.scScreenDescription = scScreenDescription;
        this.scScreenExpandedDescription = scScreenExpandedDescription;
    }

    /**
     * Binds the view_swift_connect_landing_page layout to the ViewZalmeLiaLandingPageBinding.
     *
     * @param rootView the root layout of the landing page.
     * @return the binded [ViewZalmeLiaLandingPageBinding] class.
     */
    @NonNull
    public static ViewZalmeLiaLandingPageBinding bind(@NonNull View rootView) {
        // id is set only on a failure path, to name the missing view.
        int id;

        // Views are checked in field order, so only the first missing id is reported.
        TextView addDigitalKey = ViewBindings.findChildViewById(rootView, R.id.add_digital_key);
        if (addDigitalKey == null) {
            id = R.id.add_digital_key;
            String missingId = rootView.getResources().getResourceName(id);
            // getResourceName yields "package:id/name", so the message names the exact id.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView circles = ViewBindings.findChildViewById(rootView, R.id.circles);
        if (circles == null) {
            id = R.id.circles;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView scKey = ViewBindings.findChildViewById(rootView, R.id.sc_key);
        if (scKey == null) {
            id = R.id.sc_key;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView scScreenDescription = ViewBindings.findChildViewById(rootView, R.id.sc_screen_description);
        if (scScreenDescription == null) {
            id = R.id.sc_screen_description;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView scScreenExpandedDescription = ViewBindings.findChildViewById(rootView, R.id.sc_screen_expanded_description);
        if (scScreenExpandedDescription == null) {
            id = R.id.sc_screen_expanded_description;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView is passed without a cast, so any container type is accepted.
        return new ViewZalmeLiaLandingPageBinding(
            rootView, addDigitalKey, circles, scKey, scScreenDescription, scScreenExpandedDescription);
    }

    /**
     * Inflates the layout for the Swift Connect landing page.
     *
     * @param inflater the {@link LayoutInflater} to use.
     * @param parent the parent {@link ViewGroup} that the landing page is attached to.
     * @return the root view of the swift connect landing page layout.
     */
    @NonNull
    public static ViewZalmeLiaLandingPageBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // parent is required because the layout's views are attached directly to it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root adds the inflated views to parent and
        // returns parent. A second call on the same parent adds duplicate ids.
        inflater.inflate(R.layout.view_swift_connect_landing_page, parent);
        // Binding on parent searches all of its descendants, not only the ones just inflated.
        return ViewZalmeLiaLandingPageBinding.bind(parent);
    }

    /**
     * Gets the root layout of the ZalmeLia landing page.
     *
     * @return the root layout of the swift connect landing page.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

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
 * Binds view_location_banner after it has been inflated into an existing parent. rootView is that
 * parent, not a view of the layout.
 */
public final class ViewLocationBannerBinding implements ViewBinding {

    /** The root view of the [ViewLocationBannerBinding]. */
    @NonNull
    public final View rootView;

    /** The image of the location banner. */
    @NonNull
    public final ImageView bannerImage;

    /** The subtitle of the location banner. */
    @NonNull
    public final TextView bannerSubtitle;

    /** The title of the location banner. */
    @NonNull
    public final TextView bannerTitle;

    /**
     * rootView is typed as View, so any container works and no cast is made.
     */
    public ViewLocationBannerBinding(@NonNull View rootView, @NonNull ImageView bannerImage,
        @NonNull TextView bannerSubtitle, @NonNull TextView bannerTitle) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerSubtitle = bannerSubtitle;
        this.bannerTitle = bannerTitle;
    }

    /**
     * Binds the view to the location banner.
     *
     * @param rootView the root layout of the location banner.
     * @return the location banner layout.
     */
    @NonNull
    public static ViewLocationBannerBinding bind(@NonNull View rootView) {
        int id;

        ImageView bannerImage = ViewBindings.findChildViewById(rootView, R.id.banner_image);
        if (bannerImage == null) {
            id = R.id.banner_image;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView bannerSubtitle = ViewBindings.findChildViewById(rootView, R.id.banner_subtitle);
        if (bannerSubtitle == null) {
            id = R.id.banner_subtitle;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView bannerTitle = ViewBindings.findChildViewById(rootView, R.id.banner_title);
        if (bannerTitle == null) {
            id = R.id.banner_title;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // No cast is made, so a root of any type is accepted.
        return new ViewLocationBannerBinding(rootView, bannerImage, bannerSubtitle, bannerTitle);
    }

    /**
     * Inflates the layout for the location banner.
     *
     * @param inflater the {@link LayoutInflater} to use.
     * @param parent the parent {@link ViewGroup} that the banner layout is attached to.
     * @return the root view of the location banner layout.
     */
    @NonNull
    public static ViewLocationBannerBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // parent is required because the layout is inflated straight into it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent.
        // Calling this twice on one parent adds a second set of views with the same ids.
        inflater.inflate(R.layout.view_location_banner, parent);
        // Binding on parent searches everything under it, including views that were not part of
        // this layout.
        return ViewLocationBannerBinding.bind(parent);
    }

    /**
     * Gets the root view of the location banner layout.
     *
     * @return the root view of the location banner layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

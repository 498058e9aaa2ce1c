/*
 * Binds the views of the fragment_profile_v1 layout to typed final fields so callers reach each
 * one without repeated lookups. Instances come from inflate, which inflates the layout and passes
 * its root to bind, or from bind directly on a view that is already inflated. bind looks up twenty
 * child views by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that ID's resource name. Only when all twenty are found does it
 * cast the root to CoordinatorLayout and build the binding, so every field of an instance made by
 * bind refers to a found view.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.brilatix.R;
import com.brilatix.views.ProfileMenuItemView;

public final class FragmentProfileV1Binding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final TextView changePicture;

    @NonNull
    public final CollapsingToolbarLayout collapsing;

    /**
     * Filled by bind from the view whose ID is community_forum, not from an ID matching this
     * field's name.
     */
    @NonNull
    public final ProfileMenuItemView welteLin;

    @NonNull
    public final TextView company;

    @NonNull
    public final NestedScrollView contentList;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView featurePreferencesTitle;

    @NonNull
    public final ProfileMenuItemView logout;

    @NonNull
    public final ProfileMenuItemView myBuildings;

    @NonNull
    public final TextView name;

    @NonNull
    public final ProfileMenuItemView payment;

    @NonNull
    public final TextView personalInfoTitle;

    @NonNull
    public final ProfileMenuItemView phone;

    @NonNull
    public final ShapeableImageView picture;

    @NonNull
    public final TextView primaryBuildingTitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProfileMenuItemView updatePassword;

    @NonNull
    public final ConstraintLayout userInfoContainer;

    @NonNull
    public final ConstraintLayout userInfoTextContainer;

    /**
     * Stores each view exactly as passed, without null checks; the non-null guarantee comes only
     * from bind, which calls this constructor once all of its lookups have succeeded.
     */
    public FragmentProfileV1Binding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull TextView changePicture, @NonNull CollapsingToolbarLayout collapsing,
            @NonNull ProfileMenuItemView welteLin, @NonNull TextView company,
            @NonNull NestedScrollView contentList, @NonNull TextView email,
            @NonNull TextView featurePreferencesTitle, @NonNull ProfileMenuItemView logout,
            @NonNull ProfileMenuItemView myBuildings, @NonNull TextView name,
            @NonNull ProfileMenuItemView payment, @NonNull TextView personalInfoTitle,
            @NonNull ProfileMenuItemView phone, @NonNull ShapeableImageView picture,
            @NonNull TextView primaryBuildingTitle, @NonNull Toolbar toolbar,
            @NonNull ProfileMenuItemView updatePassword, @NonNull ConstraintLayout userInfoContainer,
            @NonNull ConstraintLayout userInfoTextContainer) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.changePicture = changePicture;
        this.collapsing = collapsing;
        this.welteLin = welteLin;
        this.company = company;
        this.contentList = contentList;
        this.email = email;
        this.featurePreferencesTitle = featurePreferencesTitle;
        this.logout = logout;
        this.myBuildings = myBuildings;
        this.name = name;
        this.payment = payment;
        this.personalInfoTitle = personalInfoTitle;
        this.phone = phone;
        this.picture = picture;
        this.primaryBuildingTitle = primaryBuildingTitle;
        this.toolbar = toolbar;
        this.updatePassword = updatePassword;
        this.userInfoContainer = userInfoContainer;
        this.userInfoTextContainer = userInfoTextContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root has no parent until the
     * caller adds it somewhere.
     */
    @NonNull
    public static FragmentProfileV1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileV1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout root itself
        // rather than the parent; passing parent still lets the inflater build layout params
        // suited to it, and attaching is then done by hand below.
        View root = inflater.inflate(R.layout.fragment_profile_v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws if any of the twenty required IDs is absent from the inflated layout.
        return bind(root);
    }

    @NonNull
    public static FragmentProfileV1Binding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so that after a break the code below the labeled
        // block knows which view was missing.
        int id;
        // Any break out of this labeled block skips the return and lands on the throw at its end;
        // falling through without a break is impossible, because the block ends in a return.
        missingId: {
            id = R.id.appbar;
            // findChildViewById searches the descendants of rootView and yields null when no view
            // has the ID, which is the case each check below turns into a break.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so when several views are missing only the first in
            // this order is reported; for example, if both change_picture and email are absent,
            // the exception names change_picture.
            id = R.id.change_picture;
            TextView changePicture = ViewBindings.findChildViewById(rootView, id);
            if (changePicture == null) {
                break missingId;
            }

            id = R.id.collapsing;
            CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
            if (collapsing == null) {
                break missingId;
            }

            // The community_forum view is stored in welteLin; renaming either the ID or the field
            // changes only its own side of this pairing.
            id = R.id.community_forum;
            ProfileMenuItemView welteLin = ViewBindings.findChildViewById(rootView, id);
            if (welteLin == null) {
                break missingId;
            }

            id = R.id.company;
            TextView company = ViewBindings.findChildViewById(rootView, id);
            if (company == null) {
                break missingId;
            }

            id = R.id.content_list;
            NestedScrollView contentList = ViewBindings.findChildViewById(rootView, id);
            if (contentList == null) {
                break missingId;
            }

            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.feature_preferences_title;
            TextView featurePreferencesTitle = ViewBindings.findChildViewById(rootView, id);
            if (featurePreferencesTitle == null) {
                break missingId;
            }

            id = R.id.logout;
            ProfileMenuItemView logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.my_buildings;
            ProfileMenuItemView myBuildings = ViewBindings.findChildViewById(rootView, id);
            if (myBuildings == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.payment;
            ProfileMenuItemView payment = ViewBindings.findChildViewById(rootView, id);
            if (payment == null) {
                break missingId;
            }

            id = R.id.personal_info_title;
            TextView personalInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (personalInfoTitle == null) {
                break missingId;
            }

            id = R.id.phone;
            ProfileMenuItemView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.picture;
            ShapeableImageView picture = ViewBindings.findChildViewById(rootView, id);
            if (picture == null) {
                break missingId;
            }

            id = R.id.primary_building_title;
            TextView primaryBuildingTitle = ViewBindings.findChildViewById(rootView, id);
            if (primaryBuildingTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.update_password;
            ProfileMenuItemView updatePassword = ViewBindings.findChildViewById(rootView, id);
            if (updatePassword == null) {
                break missingId;
            }

            id = R.id.user_info_container;
            ConstraintLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (userInfoContainer == null) {
                break missingId;
            }

            id = R.id.user_info_text_container;
            ConstraintLayout userInfoTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (userInfoTextContainer == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the cast of rootView here is the
            // single point where the root's type is checked.
            return new FragmentProfileV1Binding((CoordinatorLayout) rootView, appbar, changePicture,
                    collapsing, welteLin, company, contentList, email, featurePreferencesTitle,
                    logout, myBuildings, name, payment, personalInfoTitle, phone, picture,
                    primaryBuildingTitle, toolbar, updatePassword, userInfoContainer,
                    userInfoTextContainer);
        }
        // Turns the numeric ID into its full resource name, typically package:id/entry form such
        // as a name ending in id/change_picture, so the message says which view the layout lacks
        // instead of giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.mobileaccess.R;

/**
 * Holds the views of view_permission. The root must be a ConstraintLayout with all three children.
 */
public final class ViewPermissionBinding implements ViewBinding {

    /** The permission layout. */
    @NonNull
    public final ConstraintLayout rootView;

    /** The attention icon of the permissions layout. */
    @NonNull
    public final ImageView iconAttention;

    /** The list of permissions. */
    @NonNull
    public final RecyclerView permissionsList;

    /** The description of the permission layout. */
    @NonNull
    public final TextView permissionsScreenDescription;

    /**
     * Inflates with no parent. The root gets default layout params and is attached nowhere.
     */
    @NonNull
    public static ViewPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the permission layout.
     *
     * @param inflater the LayoutInflater to use.
     * @param parent the ViewGroup parent.
     * @param attachToParent true if the new view should be attached to the [ViewGroup] or not.
     * @return the permission layout.
     */
    @NonNull
    public static ViewPermissionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root so bind searches inside it. The parent
        // only sets the root's layout params.
        View root = inflater.inflate(R.layout.view_permission, parent, false);

        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }

        // If a view is missing, this throws after the root may already be attached to parent.
        return bind(root);
    }

    /**
     * Gets the permission layout.
     *
     * @return the permission layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Initializes the views inside the permission layout.
     *
     * @param rootView the root layout.
     * @param iconAttention the attention icon.
     * @param permissionsList the list of the permissions.
     * @param permissionsScreenDescription the description of the permissions screen.
     */
    public ViewPermissionBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView iconAttention, @NonNull RecyclerView permissionsList,
        @NonNull TextView permissionsScreenDescription) {
        this.rootView = rootView;
        this.iconAttention = iconAttention;
        this.permissionsList = permissionsList;
        this.permissionsScreenDescription = permissionsScreenDescription;
    }

    /**
     * Binds the view_permission layout to the ViewPermissionBinding.
     *
     * @param rootView the root view of the layout.
     * @return the binded view.
     */
    @NonNull
    public static ViewPermissionBinding bind(@NonNull View rootView) {
        // id is assigned only on a failure path, to name the missing view.
        int id;

        // Lookups run in field order, and the first missing id ends the binding.
        ImageView iconAttention = ViewBindings.findChildViewById(rootView, R.id.icon_attention);
        if (iconAttention == null) {
            id = R.id.icon_attention;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The view with id permissions_list must be a RecyclerView, otherwise the assignment fails
        // at runtime.
        RecyclerView permissionsList = ViewBindings.findChildViewById(rootView, R.id.permissions_list);
        if (permissionsList == null) {
            id = R.id.permissions_list;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView permissionsScreenDescription = ViewBindings.findChildViewById(rootView, R.id.permissions_screen_description);
        if (permissionsScreenDescription == null) {
            id = R.id.permissions_screen_description;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ViewPermissionBinding(
            (ConstraintLayout) rootView, iconAttention, permissionsList, permissionsScreenDescription);
    }
}

package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.mobileaccess.R;

/**
 * A view binding class for the {@code fragment_having_trouble.xml} file.
 * <p>
 * Layout: {@link R.layout#fragment_having_trouble}
 *
 * @see ViewBinding
 */
public final class FragmentHavingTroubleBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    public final NestedScrollView root;

    /**
     * Location actions view
     */
    @NonNull
    public final ImageView allowLocationActions;

    /**
     * Background view
     */
    @NonNull
    public final ImageView background;

    /**
     * Barrier view
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Having trouble description
     */
    @NonNull
    public final TextView description;

    /**
     * Having trouble group
     */
    @NonNull
    public final Group havingTrouble;

    /**
     * Image
     */
    @NonNull
    public final ImageView imageGecinaHavingTrouble;

    /**
     * Location toggle
     */
    @NonNull
    public final ImageView locationToggle;

    /**
     * Having trouble title
     */
    @NonNull
    public final TextView title;

    /**
     * All eight child views plus the root are required. bind() supplies them only after every
     * lookup has succeeded.
     */
    public FragmentHavingTroubleBinding(@NonNull final NestedScrollView root__,
                                        @NonNull final ImageView allowLocationActions,
                                        @NonNull final ImageView background, @NonNull final Barrier barrier,
                                        @NonNull final TextView description, @NonNull final Group havingTrouble,
                                        @NonNull final ImageView imageGecinaHavingTrouble,
                                        @NonNull final ImageView locationToggle,
                                        @NonNull final TextView title) {
        this.root = root__;
        this.allowLocationActions = allowLocationActions;
        this.background = background;
        this.barrier = barrier;
        this.description = description;
        this.havingTrouble = havingTrouble;
        this.imageGecinaHavingTrouble = imageGecinaHavingTrouble;
        this.locationToggle = locationToggle;
        this.title = title;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Inflates {@link R.layout#fragment_having_trouble} with the given {@link LayoutInflater},
     * without a parent.
     *
     * @param layoutInflater the {@link LayoutInflater} that will inflate the layout.
     * @return a new instance of {@link FragmentHavingTroubleBinding}.
     */
    @NonNull
    public static FragmentHavingTroubleBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // No parent is given, so the inflated root's XML layout params are not resolved against a
        // container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates {@link R.layout#fragment_having_trouble} with the given {@link LayoutInflater}.
     *
     * @param layoutInflater the {@link LayoutInflater} that will inflate the layout.
     * @param parent         an optional parent {@link ViewGroup}.
     * @param attachToParent whether to add the inflated view to {@code parent}.
     * @return a new instance of {@link FragmentHavingTroubleBinding}.
     */
    @NonNull
    public static FragmentHavingTroubleBinding inflate(@NonNull final LayoutInflater layoutInflater,
                                                       @Nullable final ViewGroup parent,
                                                       final boolean attachToParent) {
        // Always inflates unattached so that the returned view is the layout root rather than the
        // parent. Attaching follows separately when requested.
        View root__ = layoutInflater.inflate(R.layout.fragment_having_trouble, parent, false);
        // Requesting attachment with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root__);
        }
        return bind(root__);
    }

    /**
     * Binds to an already inflated root view of {@link R.layout#fragment_having_trouble}.
     *
     * @param view the root view of the {@link R.layout#fragment_having_trouble} resource.
     * @return a new instance of {@link FragmentHavingTroubleBinding}.
     * @throws NullPointerException if a required child view is missing.
     */
    @NonNull
    public static FragmentHavingTroubleBinding bind(@NonNull final View view) {
        // Holds the ID currently looked up, so the error names the missing view
        int id = R.id.allow_location_actions;

        // Eight lookups run in a fixed order. Each one updates id first, so a failure leaves id
        // naming the view that was missing.
        final ImageView allowLocationActions = ViewBindings.findChildViewById(view, id);
        if (allowLocationActions != null) {
            id = R.id.background;
            final ImageView background = ViewBindings.findChildViewById(view, id);
            if (background != null) {
                id = R.id.barrier;
                // Barrier and Group are helper views that sit in the hierarchy, and both are still
                // required here.
                final Barrier barrier = ViewBindings.findChildViewById(view, id);
                if (barrier != null) {
                    id = R.id.description;

                    final TextView description = ViewBindings.findChildViewById(view, id);
                    if (description != null) {
                        id = R.id.having_trouble;

                        final Group havingTrouble = ViewBindings.findChildViewById(view, id);
                        if (havingTrouble != null) {
                            id = R.id.image_gecina_having_trouble;

                            final ImageView imageGecinaHavingTrouble = ViewBindings.findChildViewById(view, id);
                            if (imageGecinaHavingTrouble != null) {
                                id = R.id.location_toggle;

                                final ImageView locationToggle = ViewBindings.findChildViewById(view, id);
                                if (locationToggle != null) {
                                    id = R.id.title;

                                    final TextView title = ViewBindings.findChildViewById(view, id);
                                    if (title != null) {
                                        // The root must be a NestedScrollView. Any other root type
                                        // throws ClassCastException at this cast.
                                        return new FragmentHavingTroubleBinding(((NestedScrollView) (view)),
                                                allowLocationActions, background, barrier,
                                                description, havingTrouble, imageGecinaHavingTrouble,
                                                locationToggle, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Resolves the name of the first missing ID. The later lookups never ran, so they are not
        // reported.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

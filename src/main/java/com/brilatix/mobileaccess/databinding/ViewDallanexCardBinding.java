package com.brilatix.mobileaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.mobileaccess.R;

/**
 * Holds the views of view_dallanex_card. All eight children are required, and the root must be a
 * ConstraintLayout.
 */
public final class ViewDallanexCardBinding implements ViewBinding {

    /** The root layout of the Dallanex view card. */
    @NonNull
    public final ConstraintLayout rootView;

    /** The background of the Dallanex view card. */
    @NonNull
    public final ImageView  cardBackground;

    /** The type of the Dallanex device. */
    @NonNull
    public final TextView deviceType;

    /** The hole decoration of the Dallanex view card. */
    @NonNull
    public final ImageView hole;

    /** The Dallanex view card footer text. */
    @NonNull
    public final TextView poweredBy;

    /** The ID of the Dallanex reader. */
    @NonNull
    public final TextView readerId;

    /** The Dallanex view card reader info layout. */
    @NonNull
    public final LinearLayout readerInfo;

    /** The Dallanex view card reader type. */
    @NonNull
    public final TextView readerType;

    /** The Dallanex view card reader signal strength text. */
    @NonNull
    public final TextView rssi;

    /**
     * Inflates the view_dallanex_card layout.
     *
     * @param inflater the LayoutInflater to use.
     * @return the Dallanex view card layout.
     */
    @NonNull
    public static ViewDallanexCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets default layout params and is attached nowhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view_dallanex_card layout.
     *
     * @param inflater the LayoutInflater to use.
     * @param parent the ViewGroup parent.
     * @param attachToParent true if the new view should be attached to the [ViewGroup] or not.
     * @return the Dallanex view card layout.
     */
    @NonNull
    public static ViewDallanexCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root, which bind needs. The parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.view_dallanex_card, parent, false);

        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }

        // If bind throws, a root already added to parent stays attached.
        return bind(root);
    }

    /**
     * Gets the root layout of the Dallanex view card.
     *
     * @return the Dallanex view card root layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Initializes the views of the Dallanex view card.
     *
     * @param rootView the root layout of the Dallanex view card.
     * @param cardBackground the background of the Dallanex view card.
     * @param deviceType the type of the Dallanex device.
     * @param hole the hole decoration of the Dallanex view card.
     * @param poweredBy the Dallanex view card footer text.
     * @param readerId the ID of the Dallanex reader.
     * @param readerInfo the Dallanex view card reader info layout.
     * @param readerType the Dallanex view card reader type.
     * @param rssi the Dallanex view card reader signal strength text.
     */
    public ViewDallanexCardBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView cardBackground, @NonNull TextView deviceType,
        @NonNull ImageView hole, @NonNull TextView poweredBy, @NonNull TextView readerId,
        @NonNull LinearLayout readerInfo, @NonNull TextView readerType, @NonNull TextView rssi) {
        this.rootView = rootView;
        this.cardBackground = cardBackground;
        this.deviceType = deviceType;
        this.hole = hole;
        this.poweredBy = poweredBy;
        this.readerId = readerId;
        this.readerInfo = readerInfo;
        this.readerType = readerType;
        this.rssi = rssi;
    }

    /**
     * Binds the inflated layout to the views.
     *
     * @param rootView the root layout of the inflated view.
     * @return the view of the Dallanex view card.
     */
    @NonNull
    public static ViewDallanexCardBinding bind(@NonNull View rootView) {
        // id is assigned only when a view is missing, to build the error message.
        int id;

        // Checks run in field order, so when several views are absent only the first is reported.
        ImageView cardBackground = ViewBindings.findChildViewById(rootView, R.id.card_background);
        if (cardBackground == null) {
            id = R.id.card_background;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView deviceType = ViewBindings.findChildViewById(rootView, R.id.device_type);
        if (deviceType == null) {
            id = R.id.device_type;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The ids card_background, hole and powered_by are shared with ViewAccessCardBinding.
        // Renaming one in a single layout breaks only that layout's binding.
        ImageView hole = ViewBindings.findChildViewById(rootView, R.id.hole);
        if (hole == null) {
            id = R.id.hole;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView poweredBy = ViewBindings.findChildViewById(rootView, R.id.powered_by);
        if (poweredBy == null) {
            id = R.id.powered_by;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView readerId = ViewBindings.findChildViewById(rootView, R.id.reader_id);
        if (readerId == null) {
            id = R.id.reader_id;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // readerInfo is a LinearLayout. The text views near it are looked up by their own ids
        // anywhere under rootView, not as children of readerInfo.
        LinearLayout readerInfo = ViewBindings.findChildViewById(rootView, R.id.reader_info);
        if (readerInfo == null) {
            id = R.id.reader_info;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView readerType = ViewBindings.findChildViewById(rootView, R.id.reader_type);
        if (readerType == null) {
            id = R.id.reader_type;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rssi is the last required view; a layout without it fails only after all the other
        // lookups succeed.
        TextView rssi = ViewBindings.findChildViewById(rootView, R.id.rssi);
        if (rssi == null) {
            id = R.id.rssi;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ViewDallanexCardBinding(
            (ConstraintLayout) rootView, cardBackground, deviceType, hole,
            poweredBy, readerId, readerInfo, readerType, rssi);
    }
}

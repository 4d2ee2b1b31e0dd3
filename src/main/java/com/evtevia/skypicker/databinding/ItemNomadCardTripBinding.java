/*
 * Builds the nomad trip card from its layout using view binding only: inflate creates the view
 * tree, then bind finds the preview image, title, description and select button by id and wraps
 * them with the root. Lookups run in that order. The first missing view stops bind with a
 * NullPointerException naming its resource. The root must be a LinearLayout for the final cast.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.skypicker.main.R;

/**
 * View binding of layout item_nomad_card_trip: the nomad trip card of the travel form carousel.
 */
public final class ItemNomadCardTripBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView previewImageView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final Button selectTripButton;

    /**
     * Private, so instances exist only after bind found all four views.
     */
    private ItemNomadCardTripBinding(@NonNull LinearLayout rootView, @NonNull ImageView previewImageView, @NonNull TextView titleTextView, @NonNull TextView descriptionTextView, @NonNull Button selectTripButton) {
        this.rootView = rootView;
        this.previewImageView = previewImageView;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.selectTripButton = selectTripButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNomadCardTripBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNomadCardTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it; attaching
        // happens in the next step. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_nomad_card_trip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same checks as a direct bind call, so a layout missing one of the ids fails
        // right after inflation.
        return bind(root);
    }

    @NonNull
    public static ItemNomadCardTripBinding bind(@NonNull View rootView) {
        // Reused for each lookup so the exception below reports the id that failed.
        int id;
        id = R.id.preview_image_view;
        // findChildViewById searches the root's descendants; a null result means the layout lacks
        // this id.
        ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
        if (previewImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.title_text_view;
        TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.description_text_view;
        TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.select_trip_button;
        // The select button is the last lookup, so a missing preview, title or description is
        // reported before it.
        Button selectTripButton = ViewBindings.findChildViewById(rootView, id);
        if (selectTripButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Casts the root; any root other than a LinearLayout throws ClassCastException here.
        return new ItemNomadCardTripBinding((LinearLayout) rootView, previewImageView, titleTextView, descriptionTextView, selectTripButton);
    }
}

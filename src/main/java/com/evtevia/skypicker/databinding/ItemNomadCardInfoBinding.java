/*
 * Builds the nomad info card from its layout using view binding only: inflate creates the view
 * tree, then bind finds the title, description and button by id and wraps them with the root.
 * Lookups run in the order title, description, button. The first missing view stops bind with a
 * NullPointerException naming its resource. The root must be a LinearLayout for the final cast.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.skypicker.main.R;

/**
 * View binding of layout item_nomad_card_info: the nomad info card of the travel form carousel.
 */
public final class ItemNomadCardInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final Button addDestinationButton;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ItemNomadCardInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView descriptionTextView, @NonNull Button addDestinationButton) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
        this.addDestinationButton = addDestinationButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNomadCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root is created without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNomadCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater build layout params from it while
        // leaving the adding to the next step. attachToParent true with a null parent fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(R.layout.item_nomad_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a freshly inflated tree is checked the same way as one
        // passed in directly.
        return bind(root);
    }

    @NonNull
    public static ItemNomadCardInfoBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the error message can name it.
        int id;
        id = R.id.title_text_view;
        // findChildViewById searches the root's descendants for the id; null means the tree has no
        // such view.
        TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.description_text_view;
        TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.add_destination_button;
        Button addDestinationButton = ViewBindings.findChildViewById(rootView, id);
        if (addDestinationButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // A root of any other type throws ClassCastException here, after all three views were
        // found.
        return new ItemNomadCardInfoBinding((LinearLayout) rootView, titleTextView, descriptionTextView, addDestinationButton);
    }
}

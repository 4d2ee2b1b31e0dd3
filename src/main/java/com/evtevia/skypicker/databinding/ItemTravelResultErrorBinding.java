/*
 * Holds typed references to the four child views of the travel results error row and to the
 * LinearLayout that contains them. inflate builds the view tree, and bind looks up each child by
 * id, throwing on the first one that is absent. As a result, a binding only exists with every
 * field set.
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
 * View binding of layout item_travel_result_error: the error row of the travel results.
 */
public final class ItemTravelResultErrorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button actionButton;

    private ItemTravelResultErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView description, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.description = description;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTravelResultErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTravelResultErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that the inflater returns the layout's own root, which
        // bind needs. Attaching is done separately below.
        View root = inflater.inflate(R.layout.item_travel_result_error, parent, false);
        if (attachToParent) {
            // A non-null parent is needed whenever attachToParent is true; a null parent throws
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTravelResultErrorBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the exception message names the view that was
        // missing.
        int id;
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            // Reports the missing id by its resource name rather than its raw number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.action_button;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast requires the layout's root element to be a LinearLayout; otherwise it throws
        // ClassCastException.
        return new ItemTravelResultErrorBinding((LinearLayout) rootView, image, title, description, actionButton);
    }
}

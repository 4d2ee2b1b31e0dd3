/*
 * Gives typed, non-null access to the nomad banner's picture, four text views, close icon and go
 * button, rooted at a LinearLayout. Unlike the data bindings, it keeps no variables or dirty
 * state. bind looks up each view by id beneath the root and throws if any is absent, and only then
 * builds the immutable holder. The inflate overloads inflate item_banner_nomad and pass the result
 * to bind, and callers set texts and listeners on the fields themselves.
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
 * View binding of layout item_banner_nomad: the nomad banner of the travel results.
 */
public final class ItemBannerNomadBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView pictureImageView;

    @NonNull
    public final TextView upperTitleTextView;

    @NonNull
    public final TextView lowerTitleTextView;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final TextView placesTextView;

    @NonNull
    public final ImageView closeNomadBannerButton;

    @NonNull
    public final Button goNomadButton;

    private ItemBannerNomadBinding(@NonNull LinearLayout rootView, @NonNull ImageView pictureImageView, @NonNull TextView upperTitleTextView, @NonNull TextView lowerTitleTextView, @NonNull TextView contentTextView, @NonNull TextView placesTextView, @NonNull ImageView closeNomadBannerButton, @NonNull Button goNomadButton) {
        this.rootView = rootView;
        this.pictureImageView = pictureImageView;
        this.upperTitleTextView = upperTitleTextView;
        this.lowerTitleTextView = lowerTitleTextView;
        this.contentTextView = contentTextView;
        this.placesTextView = placesTextView;
        this.closeNomadBannerButton = closeNomadBannerButton;
        this.goNomadButton = goNomadButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBannerNomadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view stays unattached and no parent's layout params are
        // applied to its root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerNomadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false still applies the parent's layout
        // params, while leaving attachment to the next step.
        View root = inflater.inflate(R.layout.item_banner_nomad, parent, false);
        if (attachToParent) {
            // The root is added here instead of inflating with attach set to true. Inflating with
            // attach true would return the parent, whereas this way root stays the banner's own
            // view.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerNomadBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup, so each failure message below can name
        // whichever id was being checked.
        int id;
        id = R.id.picture_image_view;
        // findChildViewById searches beneath the root for the id. A null result means the layout
        // lacks that view.
        ImageView pictureImageView = ViewBindings.findChildViewById(rootView, id);
        if (pictureImageView == null) {
            // Fails at once with the missing id's resource name, instead of handing out a holder
            // with a null field.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.upper_title_text_view;
        TextView upperTitleTextView = ViewBindings.findChildViewById(rootView, id);
        if (upperTitleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.lower_title_text_view;
        TextView lowerTitleTextView = ViewBindings.findChildViewById(rootView, id);
        if (lowerTitleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.content_text_view;
        TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
        if (contentTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.places_text_view;
        TextView placesTextView = ViewBindings.findChildViewById(rootView, id);
        if (placesTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.close_nomad_banner_button;
        ImageView closeNomadBannerButton = ViewBindings.findChildViewById(rootView, id);
        if (closeNomadBannerButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.go_nomad_button;
        Button goNomadButton = ViewBindings.findChildViewById(rootView, id);
        if (goNomadButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Reached only when all seven views were found. The cast assumes the layout's root is a
        // LinearLayout and throws ClassCastException otherwise.
        return new ItemBannerNomadBinding((LinearLayout) rootView, pictureImageView, upperTitleTextView, lowerTitleTextView, contentTextView, placesTextView, closeNomadBannerButton, goNomadButton);
    }
}

/*
 * Holds typed references to the five text views of one sort option row and to its LinearLayout
 * root. inflate creates the row and hands it to bind. bind looks up each child by id in
 * declaration order and throws on the first one that is absent, so a returned binding always has
 * all five fields set.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.skypicker.main.R;

/**
 * View binding of layout item_travel_sort_tag_picker_option: one sorting option of the sort tag picker.
 */
public final class ItemTravelSortTagPickerOptionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView iconTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView subtitlePriceTextView;

    @NonNull
    public final TextView subtitleDividerTextView;

    @NonNull
    public final TextView subtitleDurationTextView;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ItemTravelSortTagPickerOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView iconTextView, @NonNull TextView titleTextView, @NonNull TextView subtitlePriceTextView, @NonNull TextView subtitleDividerTextView, @NonNull TextView subtitleDurationTextView) {
        this.rootView = rootView;
        this.iconTextView = iconTextView;
        this.titleTextView = titleTextView;
        this.subtitlePriceTextView = subtitlePriceTextView;
        this.subtitleDividerTextView = subtitleDividerTextView;
        this.subtitleDurationTextView = subtitleDurationTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTravelSortTagPickerOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTravelSortTagPickerOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the layout's own root comes back for bind; the
        // parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.item_travel_sort_tag_picker_option, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTravelSortTagPickerOptionBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the message below names the view that was missing.
        int id;
        id = R.id.icon_text_view;
        TextView iconTextView = ViewBindings.findChildViewById(rootView, id);
        if (iconTextView == null) {
            // getResourceName turns the id into its package:type/name form, which is easier to
            // match against the layout than the number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.title_text_view;
        TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.subtitle_price_text_view;
        TextView subtitlePriceTextView = ViewBindings.findChildViewById(rootView, id);
        if (subtitlePriceTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // This view is required like the other four; removing subtitle_divider_text_view from the
        // layout makes every bind throw here.
        id = R.id.subtitle_divider_text_view;
        TextView subtitleDividerTextView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleDividerTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.subtitle_duration_text_view;
        TextView subtitleDurationTextView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleDurationTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast requires the layout's root element to be a LinearLayout, matching the type that
        // getRoot returns.
        return new ItemTravelSortTagPickerOptionBinding((LinearLayout) rootView, iconTextView, titleTextView, subtitlePriceTextView, subtitleDividerTextView, subtitleDurationTextView);
    }
}

/*
 * View binding for one seating option row under a LinearLayout root. The row has an icon, three
 * name text views for the sold-out, available and selected looks, a sold-out label and a radio
 * button. Both inflate overloads build the layout without attaching and go through bind. bind
 * looks up each required view by id and fails on the first one it can't find.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.skypicker.main.R;

/**
 * View binding of layout item_seating_option: one seating option (icon, its name in the sold-out, available or selected style, the sold-out label and the radio button).
 */
public final class ItemSeatingOptionBinding implements ViewBinding {

    /**
     * Returned by getRoot; the cast in bind makes it the inflated root itself.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView optionIcon;

    /**
     * There are three separate name views, one per state; the binding only exposes them and sets
     * none of their text or visibility.
     */
    @NonNull
    public final TextView optionNameSoldOut;

    @NonNull
    public final TextView optionNameAvailable;

    @NonNull
    public final TextView optionNameSelected;

    @NonNull
    public final TextView soldOutLabel;

    @NonNull
    public final RadioButton radioButton;

    private ItemSeatingOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView optionIcon, @NonNull TextView optionNameSoldOut, @NonNull TextView optionNameAvailable, @NonNull TextView optionNameSelected, @NonNull TextView soldOutLabel, @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.optionIcon = optionIcon;
        this.optionNameSoldOut = optionNameSoldOut;
        this.optionNameAvailable = optionNameAvailable;
        this.optionNameSelected = optionNameSelected;
        this.soldOutLabel = soldOutLabel;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSeatingOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSeatingOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; with attachToParent true, it must be
        // non-null for addView below.
        View root = inflater.inflate(R.layout.item_seating_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSeatingOptionBinding bind(@NonNull View rootView) {
        // Reused for every lookup so that, when one fails, the exception names that view's
        // resource.
        int id;
        id = R.id.option_icon;
        // Views are looked up in this order, and the first missing one stops the lookup. For
        // example, if option_name_selected is absent, the icon and the two earlier names are found
        // and the exception names option_name_selected; sold_out_label and radio_button are never
        // searched.
        ImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
        if (optionIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.option_name_sold_out;
        TextView optionNameSoldOut = ViewBindings.findChildViewById(rootView, id);
        if (optionNameSoldOut == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.option_name_available;
        TextView optionNameAvailable = ViewBindings.findChildViewById(rootView, id);
        if (optionNameAvailable == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.option_name_selected;
        TextView optionNameSelected = ViewBindings.findChildViewById(rootView, id);
        if (optionNameSelected == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.sold_out_label;
        TextView soldOutLabel = ViewBindings.findChildViewById(rootView, id);
        if (soldOutLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.radio_button;
        RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
        if (radioButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // All six checks passed, so every field is non-null; the root must still be a LinearLayout
        // or this cast throws.
        return new ItemSeatingOptionBinding((LinearLayout) rootView, optionIcon, optionNameSoldOut, optionNameAvailable, optionNameSelected, soldOutLabel, radioButton);
    }
}

/*
 * Wraps the inflated item_place_picker_empty root, which must be a LinearLayout, and exposes it
 * through getRoot.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.skypicker.main.R;

/**
 * View binding of layout item_place_picker_empty: the empty row of the place picker.
 */
public final class ItemPlacePickerEmptyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ItemPlacePickerEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlacePickerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlacePickerEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the parent only supplies layout params; the view
        // is attached below when asked.
        View root = inflater.inflate(R.layout.item_place_picker_empty, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlacePickerEmptyBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the view is not a LinearLayout; no child views are
        // looked up.
        return new ItemPlacePickerEmptyBinding((LinearLayout) rootView);
    }
}

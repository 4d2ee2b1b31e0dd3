/*
 * Declares a nationality row's binding, with the flag ImageView and the name TextView set once in
 * the constructor. It has two inflate helpers for
 * R.layout.item_saved_traveler_nationality_adapter. The one-argument helper supplies the default
 * DataBindingComponent to the deprecated overload, which alone calls inflateInternal.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * A nationality row: the country flag and name.
 */
public abstract class ItemSavedTravelerNationalityAdapterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView countryFlagImageView;
    @NonNull
    public final TextView countryNameTextView;

    /**
     * The implementation passes the flag from bindings slot 1 and the name from slot 2.
     */
    protected ItemSavedTravelerNationalityAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView countryFlagImageView, TextView countryNameTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryFlagImageView = countryFlagImageView;
        this.countryNameTextView = countryNameTextView;
    }

    @NonNull
    public static ItemSavedTravelerNationalityAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSavedTravelerNationalityAdapterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The layout id passed here chooses both the inflated layout and the binding class
        // returned.
        return ViewDataBinding.<ItemSavedTravelerNationalityAdapterBinding>inflateInternal(
                inflater, R.layout.item_saved_traveler_nationality_adapter, null, false, component);
    }
}

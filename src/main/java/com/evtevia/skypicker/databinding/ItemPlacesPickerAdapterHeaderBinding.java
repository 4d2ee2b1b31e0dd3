/*
 * Base binding for a places-picker section header, consisting of one TextView and a String title.
 * The static inflate methods inflate item_places_picker_adapter_header and return the concrete
 * binding. setTitle is where callers supply the text that the subclass writes into
 * itemHeaderTextView.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPlacesPickerAdapterHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemHeaderTextView;
    /**
     * Last value passed to setTitle; the subclass reads it during binding.
     */
    protected String mTitle;

    protected ItemPlacesPickerAdapterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemHeaderTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemHeaderTextView = itemHeaderTextView;
    }
    /**
     * Accepts null; the subclass passes the value to the text view unchanged.
     */
    public abstract void setTitle(@Nullable String title);

    @NonNull
    public static ItemPlacesPickerAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPlacesPickerAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the header layout and returns its binding cast to this type.
        return ViewDataBinding.<ItemPlacesPickerAdapterHeaderBinding>inflateInternal(inflater, com.skypicker.main.R.layout.item_places_picker_adapter_header, root, attachToRoot, component);
    }

}

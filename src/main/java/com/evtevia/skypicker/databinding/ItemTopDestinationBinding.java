/*
 * Declares the typed surface of the item_top_destination layout: a thumbnail, a name and a country
 * view, plus one destination variable. The static inflate and bind methods go through the data
 * binding library, which creates ItemTopDestinationBindingImpl in this package. That subclass's
 * setDestination stores the value in mDestination and schedules the rebind that fills the text
 * views.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variable of item_top_destination.xml (one card of the top destinations carousel: its photo, name and country); ItemTopDestinationBindingImpl maps and binds them.
 */
public abstract class ItemTopDestinationBinding extends ViewDataBinding {
    /**
     * An AsyncImageView, assigned once from the mapped layout.
     */
    public final com.evtevia.skypicker.widget.AsyncImageView thumbnail;

    public final android.widget.TextView name;

    public final android.widget.TextView country;

    /**
     * Null until setDestination is called; a binding pass with a null destination leaves the texts
     * as they are.
     */
    protected com.draviria.android.exploredestination.ui.main.model.TopDestination mDestination;

    /**
     * The subclass passes the three views in this order from slots 1 to 3.
     */
    protected ItemTopDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.evtevia.skypicker.widget.AsyncImageView thumbnail
            , android.widget.TextView name
            , android.widget.TextView country) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.name = name;
        this.country = country;
    }

    /**
     * Implementations store the value and mark the binding dirty; null is accepted.
     */
    public abstract void setDestination(@Nullable com.draviria.android.exploredestination.ui.main.model.TopDestination destination);

    @Nullable
    public com.draviria.android.exploredestination.ui.main.model.TopDestination getDestination() {
        return mDestination;
    }

    public static ItemTopDestinationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTopDestinationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, root must be a parent the view can be attached to.
        return ViewDataBinding.<ItemTopDestinationBinding>inflateInternal(inflater, R.layout.item_top_destination, root, attachToRoot, component);
    }

    public static ItemTopDestinationBinding inflate(LayoutInflater inflater) {
        // Inflates detached; the caller attaches getRoot().
        return ViewDataBinding.<ItemTopDestinationBinding>inflateInternal(inflater, R.layout.item_top_destination, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTopDestinationBinding bind(View view) {
        // The view must come from item_top_destination, since the result is cast to this type.
        return (ItemTopDestinationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_top_destination);
    }
}

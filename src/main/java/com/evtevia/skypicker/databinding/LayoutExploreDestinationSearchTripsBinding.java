/*
 * Declares the search button view and the title and subtitle variables of the explore destination
 * search layout, with static inflate and bind entry points. The getters read the protected fields
 * directly. The abstract setters, implemented in LayoutExploreDestinationSearchTripsBindingImpl,
 * also mark their field dirty and ask for a rebind.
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
 * Views and variables of layout_explore_destination_search_trips.xml; LayoutExploreDestinationSearchTripsBindingImpl maps and binds them.
 */
public abstract class LayoutExploreDestinationSearchTripsBinding extends ViewDataBinding {
    public final com.draviria.android.orbit.widget.OrbitButton searchButton;

    /**
     * Written only through setTitle and may be null.
     */
    protected String mTitle;

    protected String mSubtitle;

    protected LayoutExploreDestinationSearchTripsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.draviria.android.orbit.widget.OrbitButton searchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
    }

    /**
     * Implementations must store the value and schedule the rebind that copies it into the view.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        // Returns the last value set, even if the view has not been updated yet.
        return mTitle;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    public static LayoutExploreDestinationSearchTripsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutExploreDestinationSearchTripsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutExploreDestinationSearchTripsBinding>inflateInternal(inflater, R.layout.layout_explore_destination_search_trips, root, attachToRoot, component);
    }

    public static LayoutExploreDestinationSearchTripsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<LayoutExploreDestinationSearchTripsBinding>inflateInternal(inflater, R.layout.layout_explore_destination_search_trips, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutExploreDestinationSearchTripsBinding bind(View view) {
        // The view must be the root of layout_explore_destination_search_trips for this cast to
        // hold.
        return (LayoutExploreDestinationSearchTripsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_explore_destination_search_trips);
    }
}

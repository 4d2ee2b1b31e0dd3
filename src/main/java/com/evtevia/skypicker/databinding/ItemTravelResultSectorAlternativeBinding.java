/*
 * Declares the three text views and the single variable of the sector alternative layout. Callers
 * set one AlternativeSector through setItem and read the views by field, while
 * ItemTravelResultSectorAlternativeBindingImpl resolves the views and writes them. The inflate and
 * bind methods pass the layout id and a component to ViewDataBinding, which creates the binding
 * for that layout.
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
 * Views and variable of item_travel_result_sector_alternative.xml (one alternative departure of a sector in the detail's carousel: its times and price, selected when chosen); ItemTravelResultSectorAlternativeBindingImpl maps and binds them.
 */
public abstract class ItemTravelResultSectorAlternativeBinding extends ViewDataBinding {
    public final android.widget.TextView departureTime;

    public final android.widget.TextView arrivalTime;

    public final android.widget.TextView price;

    /**
     * Set only through setItem. It is null until then, and getItem returns it unchanged.
     */
    protected com.draviria.android.search.traveldetail.viewmodel.SectorStartDetailVisual.AlternativeSector mItem;

    /**
     * Views arrive in the order departure, arrival, price. All three are TextViews, so swapping
     * two arguments would compile and bind the wrong view.
     */
    protected ItemTravelResultSectorAlternativeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView departureTime
            , android.widget.TextView arrivalTime
            , android.widget.TextView price) {
        super(_bindingComponent, _root, _localFieldCount);
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.price = price;
    }

    /**
     * Abstract so that the subclass couples storing the item with requesting a rebind.
     */
    public abstract void setItem(@Nullable com.draviria.android.search.traveldetail.viewmodel.SectorStartDetailVisual.AlternativeSector item);

    @Nullable
    public com.draviria.android.search.traveldetail.viewmodel.SectorStartDetailVisual.AlternativeSector getItem() {
        return mItem;
    }

    public static ItemTravelResultSectorAlternativeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTravelResultSectorAlternativeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemTravelResultSectorAlternativeBinding>inflateInternal(inflater, R.layout.item_travel_result_sector_alternative, root, attachToRoot, component);
    }

    /**
     * Without a parent, the layout_ attributes on the layout's root are not turned into layout
     * parameters.
     */
    public static ItemTravelResultSectorAlternativeBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ItemTravelResultSectorAlternativeBinding>inflateInternal(inflater, R.layout.item_travel_result_sector_alternative, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects view to be the root of item_travel_result_sector_alternative.
     */
    public static ItemTravelResultSectorAlternativeBinding bind(View view) {
        return (ItemTravelResultSectorAlternativeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_travel_result_sector_alternative);
    }
}

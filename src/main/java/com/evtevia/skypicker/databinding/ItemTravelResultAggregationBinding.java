/*
 * Declares the views and the single variable of the aggregation card layout. Callers reach the
 * views by field and set the item through setItem, while ItemTravelResultAggregationBindingImpl
 * resolves the views and writes them. The static inflate and bind methods hand the layout id and a
 * component to ViewDataBinding, which builds the binding instance for that layout. The overloads
 * that take no component use DataBindingUtil's default.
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
 * Views and variable of item_travel_result_aggregation.xml (one destination card of an aggregated search: its photo, city, country and price in a tappable card); ItemTravelResultAggregationBindingImpl maps and binds them.
 */
public abstract class ItemTravelResultAggregationBinding extends ViewDataBinding {
    public final android.widget.LinearLayout aggregationPlaceCard;

    public final com.evtevia.skypicker.widget.AsyncImageView aggregationPlaceImage;

    public final android.widget.TextView aggregationPlaceName;

    public final android.widget.TextView aggregationPlaceCountry;

    public final android.widget.TextView aggregationPlacePrice;

    /**
     * Null until setItem runs; getItem returns it as stored.
     */
    protected com.draviria.android.search.travelresults.viewmodel.AggregationItemVisual mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * ItemTravelResultAggregationBindingImpl passes 0.
     */
    protected ItemTravelResultAggregationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout aggregationPlaceCard
            , com.evtevia.skypicker.widget.AsyncImageView aggregationPlaceImage
            , android.widget.TextView aggregationPlaceName
            , android.widget.TextView aggregationPlaceCountry
            , android.widget.TextView aggregationPlacePrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aggregationPlaceCard = aggregationPlaceCard;
        this.aggregationPlaceImage = aggregationPlaceImage;
        this.aggregationPlaceName = aggregationPlaceName;
        this.aggregationPlaceCountry = aggregationPlaceCountry;
        this.aggregationPlacePrice = aggregationPlacePrice;
    }

    /**
     * Abstract so that the subclass can pair storing the item with marking it dirty and requesting
     * a rebind.
     */
    public abstract void setItem(@Nullable com.draviria.android.search.travelresults.viewmodel.AggregationItemVisual item);

    @Nullable
    public com.draviria.android.search.travelresults.viewmodel.AggregationItemVisual getItem() {
        return mItem;
    }

    public static ItemTravelResultAggregationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated card is added to root. With false, root only supplies
     * layout parameters.
     */
    public static ItemTravelResultAggregationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemTravelResultAggregationBinding>inflateInternal(inflater, R.layout.item_travel_result_aggregation, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the layout_ attributes on the layout's root element are not turned
     * into layout parameters.
     */
    public static ItemTravelResultAggregationBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ItemTravelResultAggregationBinding>inflateInternal(inflater, R.layout.item_travel_result_aggregation, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes that view is the root of item_travel_result_aggregation.
     */
    public static ItemTravelResultAggregationBinding bind(View view) {
        return (ItemTravelResultAggregationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_travel_result_aggregation);
    }
}

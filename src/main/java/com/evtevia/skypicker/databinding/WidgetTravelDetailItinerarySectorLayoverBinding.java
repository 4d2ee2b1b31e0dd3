/*
 * Declares the layover row's binding: one text view field plus a layoverText variable held in
 * mLayoverText. Writing the variable is left to a subclass through setLayoverText. getLayoverText
 * only returns the field, so it is null until something writes it. The static factories reach the
 * library's inflateInternal or bind with R.layout.widget_travel_detail_itinerary_sector_layover.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of widget_travel_detail_itinerary_sector_layover.xml; WidgetTravelDetailItinerarySectorLayoverBindingImpl maps and binds them.
 */
public abstract class WidgetTravelDetailItinerarySectorLayoverBinding extends ViewDataBinding {
    /**
     * Final and set once from the constructor argument.
     */
    public final android.widget.TextView itinerarySectorNightsText;

    /**
     * Protected so subclasses can write it; getLayoverText returns it unchanged.
     */
    protected String mLayoverText;

    protected WidgetTravelDetailItinerarySectorLayoverBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView itinerarySectorNightsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itinerarySectorNightsText = itinerarySectorNightsText;
    }

    /**
     * Each concrete subclass supplies this. The getter below only reads mLayoverText, whatever
     * this method does.
     */
    public abstract void setLayoverText(String layoverText);

    public String getLayoverText() {
        return mLayoverText;
    }

    public static WidgetTravelDetailItinerarySectorLayoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fetches the default component on each call and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetTravelDetailItinerarySectorLayoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // If attachToRoot is true, the inflated root is added to root. If it is false, root only
        // supplies layout params.
        return ViewDataBinding.<WidgetTravelDetailItinerarySectorLayoverBinding>inflateInternal(inflater, R.layout.widget_travel_detail_itinerary_sector_layover, root, attachToRoot, component);
    }

    public static WidgetTravelDetailItinerarySectorLayoverBinding inflate(LayoutInflater inflater) {
        // Same result as the three-argument form with a null parent and false, but it calls
        // inflateInternal directly instead of going through the overload.
        return ViewDataBinding.<WidgetTravelDetailItinerarySectorLayoverBinding>inflateInternal(inflater, R.layout.widget_travel_detail_itinerary_sector_layover, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetTravelDetailItinerarySectorLayoverBinding bind(View view) {
        // For a view already inflated from this layout, casts the library's result to this type.
        return (WidgetTravelDetailItinerarySectorLayoverBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_travel_detail_itinerary_sector_layover);
    }
}

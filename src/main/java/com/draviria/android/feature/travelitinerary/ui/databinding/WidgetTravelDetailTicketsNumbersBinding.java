/*
 * Gives typed access to the tickets-numbers widget layout. It exposes the layout's action TextView
 * and a TicketsNumbersVisual variable. Every inflate and bind entry point goes through
 * ViewDataBinding with this layout's id and returns this type. A concrete subclass supplies
 * setVisual, and that subclass is what fills mVisual.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.travelitinerary.ui.R;

/**
 * Views and variables of widget_travel_detail_tickets_numbers.xml; WidgetTravelDetailTicketsNumbersBindingImpl maps and binds them.
 */
public abstract class WidgetTravelDetailTicketsNumbersBinding extends ViewDataBinding {
    /**
     * The view is handed in by the constructor, so it is fixed for the binding's lifetime.
     */
    public final android.widget.TextView actionTextView;

    /**
     * This holds whatever a subclass stored through setVisual; it stays null until a visual is
     * set.
     */
    protected com.draviria.android.feature.travelitinerary.ui.visual.TicketsNumbersVisual mVisual;

    /**
     * The root view and local field count go straight to ViewDataBinding; actionTextView must be
     * the TextView found in this layout.
     */
    protected WidgetTravelDetailTicketsNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView actionTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionTextView = actionTextView;
    }

    public abstract void setVisual(com.draviria.android.feature.travelitinerary.ui.visual.TicketsNumbersVisual visual);

    /**
     * This returns the stored field as is, so it is null before any setVisual call.
     */
    public com.draviria.android.feature.travelitinerary.ui.visual.TicketsNumbersVisual getVisual() {
        return mVisual;
    }

    /**
     * This is the same as the four-argument inflate, using the default binding component.
     */
    public static WidgetTravelDetailTicketsNumbersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation of this layout id is delegated to inflateInternal, with the given parent, attach
     * flag and component.
     */
    public static WidgetTravelDetailTicketsNumbersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<WidgetTravelDetailTicketsNumbersBinding>inflateInternal(inflater, R.layout.widget_travel_detail_tickets_numbers, root, attachToRoot, component);
    }

    /**
     * With no parent, the root's layout params are not resolved against a container, and the view
     * is not attached.
     */
    public static WidgetTravelDetailTicketsNumbersBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<WidgetTravelDetailTicketsNumbersBinding>inflateInternal(inflater, R.layout.widget_travel_detail_tickets_numbers, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetTravelDetailTicketsNumbersBinding bind(View view) {
        // The view must be the root of this layout for the cast to this binding type to hold.
        return (WidgetTravelDetailTicketsNumbersBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_travel_detail_tickets_numbers);
    }
}

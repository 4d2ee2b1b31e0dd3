/*
 * Abstract binding for a luggage list. It exposes the RecyclerView as a public field and holds the
 * luggage array in mLuggageItems, which the subclass sets and binds.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

public abstract class WidgetBaggageListBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView luggageRecyclerView;
    protected com.draviria.android.managemybooking.model.passengers.Luggage[] mLuggageItems;

    protected WidgetBaggageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView luggageRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.luggageRecyclerView = luggageRecyclerView;
    }
}

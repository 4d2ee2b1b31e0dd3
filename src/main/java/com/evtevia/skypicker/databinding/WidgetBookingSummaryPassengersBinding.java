/*
 * Holds the RecyclerView of the passengers summary layout as a final public field for callers,
 * assigned once by the constructor from the view handed in by the subclass.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WidgetBookingSummaryPassengersBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView passengerList;

    protected WidgetBookingSummaryPassengersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconPassengers, RecyclerView passengerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passengerList = passengerList;
    }
}

/*
 * Declares the views of a return-trip travel form: containers and text views for from, to,
 * departure and return, plus a switch-destination button. It also holds a ReturnTravelVisual and a
 * ReturnTravelListener that concrete subclasses receive through the two abstract setters.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.travelform.adapter.TravelAdapter;
import com.draviria.android.search.travelform.viewmodel.ReturnTravelVisual;

public abstract class ContentReturnBinding extends ViewDataBinding {
    //region Fields

    public final LinearLayout departureContainer;

    public final TextView departureTextView;

    public final LinearLayout fromContainer;

    public final TextView fromTextView;

    public final LinearLayout returnContainer;

    public final TextView returnTextView;

    public final OrbitButton switchDestinationButton;

    public final LinearLayout toContainer;

    public final TextView toTextView;

    /**
     * These fields are protected so that a concrete subclass can hold the values its setters
     * receive; they are null until something assigns them.
     */
    protected ReturnTravelVisual mReturnTravelVisual;

    protected TravelAdapter.ReturnTravelListener mReturnTravelListener;

    //endregion

    //region Abstract methods

    public abstract void setReturnTravelVisual(ReturnTravelVisual returnTravelVisual);

    public abstract void setReturnTravelListener(TravelAdapter.ReturnTravelListener returnTravelListener);

    //endregion

    //region Constructor

    protected ContentReturnBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout departureContainer, TextView departureTextView, TextView departureTextView2, LinearLayout fromContainer, TextView fromTextView, TextView fromTextView2, LinearLayout returnContainer, TextView returnTextView, TextView returnTextView2, OrbitButton switchDestinationButton, LinearLayout toContainer, TextView toTextView, TextView toTextView2) {
        // localFieldCount is passed through to ViewDataBinding, where it sizes the observer slots
        // a subclass may register.
        super(bindingComponent, root, localFieldCount);
        // Every view field is final and set only in this constructor, so it points at the same
        // view for the binding's whole life.
        this.departureContainer = departureContainer;
        this.departureTextView = departureTextView2;
        this.fromContainer = fromContainer;
        this.fromTextView = fromTextView2;
        this.returnContainer = returnContainer;
        this.returnTextView = returnTextView2;
        this.switchDestinationButton = switchDestinationButton;
        this.toContainer = toContainer;
        this.toTextView = toTextView2;
    }

    //endregion
}

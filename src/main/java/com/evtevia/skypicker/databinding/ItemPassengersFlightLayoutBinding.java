/*
 * Declares the binding type for the flight's passengers layout, keeping the passengers container
 * and the passengers-and-bags details text as public fields; it has no bound variables.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemPassengersFlightLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView passengersAndBagsDetails;
    @NonNull
    public final android.widget.LinearLayout passengersContainer;

    /**
     * Receives four views in slot order and stores two of them as public fields.
     */
    protected ItemPassengersFlightLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout passangersLayoutContainer
        , android.widget.TextView passengersAndBagsDetails
        , android.widget.LinearLayout passengersContainer
        , android.widget.TextView passengersTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passengersAndBagsDetails = passengersAndBagsDetails;
        this.passengersContainer = passengersContainer;
    }
}

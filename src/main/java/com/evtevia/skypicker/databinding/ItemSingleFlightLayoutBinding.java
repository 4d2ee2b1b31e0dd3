/*
 * Base binding for a single-flight block. It holds a title, departure and arrival date and time
 * TextViews, a duration TextView, and two LinearLayout containers as public final references. A
 * subclass constructor passes in all the views. The datesContainer argument is accepted but not
 * kept in a field.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSingleFlightLayoutBinding extends ViewDataBinding {

    public final android.widget.TextView arrivalDateTextView;
    public final android.widget.TextView arrivalTimeTextView;
    public final android.widget.TextView departureDateTextView;
    public final android.widget.TextView departureTimeTextView;
    public final android.widget.TextView durationTextView;
    public final android.widget.LinearLayout placeContainer;
    public final android.widget.LinearLayout timesContainer;
    public final android.widget.TextView titleTextView;

    /**
     * The parameters come in alphabetical order, so a subclass must pass each view in that order,
     * not in layout order.
     */
    protected ItemSingleFlightLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView arrivalDateTextView
        , android.widget.TextView arrivalTimeTextView
        , android.widget.LinearLayout datesContainer
        , android.widget.TextView departureDateTextView
        , android.widget.TextView departureTimeTextView
        , android.widget.TextView durationTextView
        , android.widget.LinearLayout placeContainer
        , android.widget.LinearLayout timesContainer
        , android.widget.TextView titleTextView
    ) {
        // _localFieldCount reserves the observable-field slots on ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrivalDateTextView = arrivalDateTextView;
        this.arrivalTimeTextView = arrivalTimeTextView;
        this.departureDateTextView = departureDateTextView;
        this.departureTimeTextView = departureTimeTextView;
        this.durationTextView = durationTextView;
        this.placeContainer = placeContainer;
        this.timesContainer = timesContainer;
        this.titleTextView = titleTextView;
    }

}

/*
 * Abstract binding for a card with an add button, an additional-info text and a description text,
 * which it keeps as public fields for callers. The constructor also receives two more text views
 * without storing them. mViewModel holds the view model that the subclass binds and routes taps
 * to.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

public abstract class WidgetAirHelpBinding extends androidx.databinding.ViewDataBinding {

    public final com.draviria.android.orbit.widget.OrbitButton addButton;

    public final android.widget.TextView additionalInfoText;

    public final android.widget.TextView descriptionTextView;
    protected com.draviria.android.ancillaries.viewmodel.booking.AirHelpViewModel mViewModel;

    protected WidgetAirHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.draviria.android.orbit.widget.OrbitButton addButton
        , android.widget.TextView additionalInfoText
        , android.widget.TextView descriptionTextView
        , android.widget.TextView iconTextView
        , android.widget.TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.additionalInfoText = additionalInfoText;
        this.descriptionTextView = descriptionTextView;
    }
}

/*
 * Declares the binding type for a card with an add button and a description text, keeping those
 * two views as public fields and the view model in a protected field that
 * WidgetBlueRibbonBindingImpl writes and reads.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WidgetBlueRibbonBinding extends ViewDataBinding {
    public final com.draviria.android.orbit.widget.OrbitButton addButton;
    public final android.widget.TextView descriptionTextView;
    protected com.draviria.android.ancillaries.viewmodel.booking.BlueRibbonViewModel mViewModel;

    protected WidgetBlueRibbonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.draviria.android.orbit.widget.OrbitButton addButton
        , android.widget.TextView descriptionTextView
        , android.widget.TextView iconTextView
        , android.widget.TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.descriptionTextView = descriptionTextView;
    }
}

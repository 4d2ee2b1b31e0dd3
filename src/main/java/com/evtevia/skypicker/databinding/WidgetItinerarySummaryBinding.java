/*
 * Abstract base binding for the itinerary summary layout; it holds the sectorsContainer view
 * handed in by its subclass constructor and the bindable view model field that the subclass setter
 * fills and its binding pass reads.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail.ItinerarySummaryViewModel;

public abstract class WidgetItinerarySummaryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout sectorsContainer;
    @Bindable
    protected ItinerarySummaryViewModel mViewModel;

    protected WidgetItinerarySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout sectorsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectorsContainer = sectorsContainer;
    }
}

/*
 * Holds the single MmbAlertWidget of the pending flight change alert layout together with the
 * nullable view model. A subclass implements setViewModel, which stores the model and schedules a
 * rebind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LayoutMmbDetailPendingFlightChangeAlertBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.draviria.android.managemybooking.widget.MmbAlertWidget mmbDetailPendingFlightChangeAlert;
    /**
     * Set only through setViewModel and read when bindings run or the alert button is clicked; it
     * may be null.
     */
    @Bindable
    protected com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel mViewModel;
    protected LayoutMmbDetailPendingFlightChangeAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.draviria.android.managemybooking.widget.MmbAlertWidget mmbDetailPendingFlightChangeAlert
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mmbDetailPendingFlightChangeAlert = mmbDetailPendingFlightChangeAlert;
    }
    public abstract void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel ViewModel);

}

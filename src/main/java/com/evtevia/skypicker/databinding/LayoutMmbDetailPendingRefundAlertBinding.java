/*
 * Holds the single MmbAlertWidget of the pending refund alert layout together with the nullable
 * view model. A subclass implements setViewModel to store the model and schedule a rebind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LayoutMmbDetailPendingRefundAlertBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.draviria.android.managemybooking.widget.MmbAlertWidget mmbDetailPendingRefundAlert;
    /**
     * Set only through setViewModel and read by the subclass when bindings run; it may be null.
     */
    @Bindable
    protected com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel mViewModel;
    protected LayoutMmbDetailPendingRefundAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.draviria.android.managemybooking.widget.MmbAlertWidget mmbDetailPendingRefundAlert
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mmbDetailPendingRefundAlert = mmbDetailPendingRefundAlert;
    }
    public abstract void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel ViewModel);

}

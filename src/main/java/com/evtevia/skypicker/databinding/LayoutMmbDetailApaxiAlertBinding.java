/*
 * Abstract binding for a layout made of one MmbAlertWidget. It exposes that widget as a public
 * field and holds the ManageMyBookingDetailViewModel that subclasses bind through setViewModel.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel;
import com.draviria.android.managemybooking.widget.MmbAlertWidget;

public abstract class LayoutMmbDetailApaxiAlertBinding extends ViewDataBinding {
    public final MmbAlertWidget mmbDetailApaxiAlert;
    // variables
    protected ManageMyBookingDetailViewModel mViewModel;
    
    
    protected LayoutMmbDetailApaxiAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,MmbAlertWidget mmbDetailApaxiAlert) {
        super(_bindingComponent, _root, _localFieldCount);
                this.mmbDetailApaxiAlert = mmbDetailApaxiAlert;
    }
        /**
         * Implementations store the model and schedule a rebind so the widget reflects it.
         */
        public abstract void setViewModel(ManageMyBookingDetailViewModel viewModel);

}

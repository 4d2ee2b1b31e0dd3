/*
 * Abstract binding for a layout made of one MmbAlertWidget, exposed as a public field. It holds
 * the ManageMyBookingDetailViewModel that subclasses bind through setViewModel.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel;
import com.draviria.android.managemybooking.widget.MmbAlertWidget;

public abstract class LayoutMmbDetailMissingInformationAlertBinding extends ViewDataBinding {
    public final MmbAlertWidget mmbDetailMissingInformationAlert;
    // variables
    protected ManageMyBookingDetailViewModel mViewModel;
    
    
    /**
     * The local field count is passed through to the base class, which sizes its observer slots
     * from it.
     */
    protected LayoutMmbDetailMissingInformationAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,MmbAlertWidget mmbDetailMissingInformationAlert) {
        super(_bindingComponent, _root, _localFieldCount);
                this.mmbDetailMissingInformationAlert = mmbDetailMissingInformationAlert;
    }
        public abstract void setViewModel(ManageMyBookingDetailViewModel viewModel);

}

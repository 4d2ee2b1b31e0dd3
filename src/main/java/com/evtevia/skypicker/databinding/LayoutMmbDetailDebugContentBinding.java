/*
 * Abstract binding for a CardView holding three IconButtons. It exposes the card and buttons as
 * public fields and holds the ManageMyBookingDetailViewModel that subclasses bind through
 * setViewModel.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel;
import com.evtevia.skypicker.widget.IconButton;

public abstract class LayoutMmbDetailDebugContentBinding extends ViewDataBinding {
    public final IconButton debugAddPendingPayment;
    public final IconButton debugPassportButton;
    public final IconButton debugThankYouPageButton;
    public final CardView mmbDetailDebugContent;
    // variables
    protected ManageMyBookingDetailViewModel mViewModel;
    
    
    /**
     * Each view argument is stored as given; the caller supplies them already located in the root
     * view.
     */
    protected LayoutMmbDetailDebugContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,IconButton debugAddPendingPayment
        ,IconButton debugPassportButton
        ,IconButton debugThankYouPageButton
        ,CardView mmbDetailDebugContent) {
        super(_bindingComponent, _root, _localFieldCount);
                this.debugAddPendingPayment = debugAddPendingPayment;
                this.debugPassportButton = debugPassportButton;
                this.debugThankYouPageButton = debugThankYouPageButton;
                this.mmbDetailDebugContent = mmbDetailDebugContent;
    }
        /**
         * Implementations store the model and request a rebind.
         */
        public abstract void setViewModel(ManageMyBookingDetailViewModel viewModel);

}

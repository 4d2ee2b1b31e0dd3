/*
 * Abstract binding for a layout with a baggage banner, a passengers RecyclerView, a divider view
 * and a visa-requirements widget, exposed as public fields. It holds the
 * ManageMyBookingDetailViewModel that subclasses bind through setViewModel.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.baggage.widget.MmbBaggageBannerWidget;
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel;
import com.draviria.android.managemybooking.widget.visarequirements.MmbVisaRequirementsWidget;

public abstract class LayoutMmbDetailPassengersBinding extends ViewDataBinding {
    public final MmbBaggageBannerWidget baggageBannerWidget;
    public final RecyclerView mmbPassengersRecyclerView;
    public final View mmbPassengersRecyclerViewDivider;
    public final MmbVisaRequirementsWidget visaRequirements;
    // variables
    protected ManageMyBookingDetailViewModel mViewModel;
    
    
    /**
     * The views arrive already located in the root; the constructor only stores them and sets no
     * adapter or content on them.
     */
    protected LayoutMmbDetailPassengersBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,MmbBaggageBannerWidget baggageBannerWidget
        ,RecyclerView mmbPassengersRecyclerView
        ,View mmbPassengersRecyclerViewDivider
        ,TextView dummyVisa
        ,MmbVisaRequirementsWidget visaRequirements) {
        super(_bindingComponent, _root, _localFieldCount);
                this.baggageBannerWidget = baggageBannerWidget;
                this.mmbPassengersRecyclerView = mmbPassengersRecyclerView;
                this.mmbPassengersRecyclerViewDivider = mmbPassengersRecyclerViewDivider;
                this.visaRequirements = visaRequirements;
    }
        /**
         * Implementations store the model and request a rebind so the views pick it up.
         */
        public abstract void setViewModel(ManageMyBookingDetailViewModel viewModel);

}

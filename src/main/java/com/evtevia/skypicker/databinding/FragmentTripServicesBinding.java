/*
 * Declares the view references and the view model slot for the trip services screen binding,
 * assigned once in the constructor from the views a concrete binding finds in the inflated layout.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.managemybooking.viewmodel.TripServicesViewModel;
import com.evtevia.skypicker.widget.IconButton;

/**
 * Abstract, so a concrete binding must supply the views and the rebinding logic. The public final
 * fields let callers reach each view directly without lookups.
 */
public abstract class FragmentTripServicesBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar loadingProgressBar;
    @NonNull
    public final IconButton mmbCarRentalButton;
    @NonNull
    public final CardView mmbGeneralTripServices;
    @NonNull
    public final IconButton mmbHotelButton;
    @NonNull
    public final IconButton mmbInsuranceBuyButton;
    @NonNull
    public final IconButton mmbInsuranceEditButton;
    @NonNull
    public final IconButton mmbLoungeButton;
    @NonNull
    public final CardView mmbOrderedTripServices;
    @NonNull
    public final RecyclerView mmbOrderedTripServicesRecyclerView;
    @NonNull
    public final IconButton mmbParkingButton;
    @NonNull
    public final IconButton mmbTransportButton;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Marked bindable, it stays null until a view model is supplied. It is protected so a concrete
     * binding can assign it and read it while rebinding.
     */
    @Bindable
    protected TripServicesViewModel mViewModel;

    /**
     * Only stores references, in the same order as the fields. _localFieldCount goes to the base
     * class, which sizes its registrations for observable values from it.
     */
    protected FragmentTripServicesBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar loadingProgressBar, IconButton mmbCarRentalButton, CardView cardView, CardView mmbGeneralTripServices, IconButton mmbHotelButton, IconButton mmbInsuranceBuyButton, IconButton mmbInsuranceEditButton, IconButton mmbLoungeButton, CardView mmbOrderedTripServices, RecyclerView mmbOrderedTripServicesRecyclerView, IconButton mmbParkingButton, IconButton mmbTransportButton, NestedScrollView scrollView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingProgressBar = loadingProgressBar;
        this.mmbCarRentalButton = mmbCarRentalButton;
        this.mmbGeneralTripServices = mmbGeneralTripServices;
        this.mmbHotelButton = mmbHotelButton;
        this.mmbInsuranceBuyButton = mmbInsuranceBuyButton;
        this.mmbInsuranceEditButton = mmbInsuranceEditButton;
        this.mmbLoungeButton = mmbLoungeButton;
        this.mmbOrderedTripServices = mmbOrderedTripServices;
        this.mmbOrderedTripServicesRecyclerView = mmbOrderedTripServicesRecyclerView;
        this.mmbParkingButton = mmbParkingButton;
        this.mmbTransportButton = mmbTransportButton;
        this.scrollView = scrollView;
    }
}

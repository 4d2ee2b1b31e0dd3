/*
 * Holds references to the flight-services screen's views, including toolbar, scroll container,
 * cards, the ordered-services list, a progress bar and a set of IconButtons, as public final
 * fields. It also keeps a view-model slot for a concrete subclass to fill and bind. A subclass
 * passes the views it found in the inflated layout to the constructor, which forwards the
 * observable slot count to ViewDataBinding and stores each view once.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.managemybooking.viewmodel.FlightServicesViewModel;
import com.evtevia.skypicker.widget.IconButton;

/**
 * Abstract, so an instance only exists through a subclass that supplies the views and implements
 * the binding logic.
 */
public abstract class FragmentFlightServicesBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout flightServicesFeeContainer;
    @NonNull
    public final TextView learnMoreTextView;
    @NonNull
    public final ProgressBar loadingProgressBar;
    @NonNull
    public final IconButton mmbCheckedBaggageButton;
    @NonNull
    public final CardView mmbDetailFlightServices;
    @NonNull
    public final IconButton mmbMealsOnBoardButton;
    @NonNull
    public final IconButton mmbMusicalEquipmentButton;
    @NonNull
    public final CardView mmbOrderedFlightServices;
    @NonNull
    public final RecyclerView mmbOrderedFlightServicesRecyclerView;
    @NonNull
    public final IconButton mmbSeatSelectionButton;
    @NonNull
    public final IconButton mmbSpecialAssistanceButton;
    @NonNull
    public final IconButton mmbSportsEquipmentButton;
    @NonNull
    public final IconButton mmbTravellingWithPetsButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Protected and not final, so a subclass can replace it when a new view model is set; null
     * until then.
     */
    protected FlightServicesViewModel mViewModel;

    protected FragmentFlightServicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout flightServicesFeeContainer
        , TextView learnMoreTextView
        , ProgressBar loadingProgressBar
        , IconButton mmbCheckedBaggageButton
        , CardView mmbDetailFlightServices
        , IconButton mmbMealsOnBoardButton
        , IconButton mmbMusicalEquipmentButton
        , CardView mmbOrderedFlightServices
        , RecyclerView mmbOrderedFlightServicesRecyclerView
        , IconButton mmbSeatSelectionButton
        , IconButton mmbSpecialAssistanceButton
        , IconButton mmbSportsEquipmentButton
        , IconButton mmbTravellingWithPetsButton
        , NestedScrollView scrollView
        , Toolbar toolbar
        ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve for the
        // subclass's registrations.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final and are assigned once, so callers get the same view objects for the
        // whole life of the binding.
        this.flightServicesFeeContainer = flightServicesFeeContainer;
        this.learnMoreTextView = learnMoreTextView;
        this.loadingProgressBar = loadingProgressBar;
        this.mmbCheckedBaggageButton = mmbCheckedBaggageButton;
        this.mmbDetailFlightServices = mmbDetailFlightServices;
        this.mmbMealsOnBoardButton = mmbMealsOnBoardButton;
        this.mmbMusicalEquipmentButton = mmbMusicalEquipmentButton;
        this.mmbOrderedFlightServices = mmbOrderedFlightServices;
        this.mmbOrderedFlightServicesRecyclerView = mmbOrderedFlightServicesRecyclerView;
        this.mmbSeatSelectionButton = mmbSeatSelectionButton;
        this.mmbSpecialAssistanceButton = mmbSpecialAssistanceButton;
        this.mmbSportsEquipmentButton = mmbSportsEquipmentButton;
        this.mmbTravellingWithPetsButton = mmbTravellingWithPetsButton;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}

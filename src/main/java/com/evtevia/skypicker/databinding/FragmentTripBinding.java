/*
 * Declares the views and the view model slot for the trip screen binding. Each final field is one
 * view from the inflated layout, handed in by the concrete binding's constructor and fixed for the
 * binding's lifetime.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.guarantee.widget.PaidGuaranteeBanner;
import com.draviria.android.managemybooking.viewmodel.TripViewModel;
import com.draviria.android.search.traveldetail.widget.ItineraryDetailLayout;
import com.evtevia.skypicker.widget.ExpandableLinearLayout;
import com.evtevia.skypicker.widget.FlightHeaderLayout;

public abstract class FragmentTripBinding extends ViewDataBinding {

    @NonNull
    public final ItineraryDetailLayout detailItineraryLayout;
    @NonNull
    public final ImageView expandFlightIcon;
    @NonNull
    public final ExpandableLinearLayout expandableContainer;
    @NonNull
    public final FlightHeaderLayout flightHeaderWidget;
    @NonNull
    public final View guaranteeDivider;
    @NonNull
    public final PaidGuaranteeBanner paidGuaranteeBanner;
    /**
     * Marked bindable, it is assigned by setViewModel in the concrete binding and read on every
     * rebind. It may be null.
     */
    @Bindable
    protected TripViewModel mViewModel;

    /**
     * Only stores the view references. _localFieldCount tells the base class how many observable
     * values the subclass may register; the trip binding passes two.
     */
    protected FragmentTripBinding(Object _bindingComponent, View _root, int _localFieldCount, ItineraryDetailLayout detailItineraryLayout, ImageView expandFlightIcon, ExpandableLinearLayout expandableContainer, FlightHeaderLayout flightHeaderWidget, View guaranteeDivider, PaidGuaranteeBanner paidGuaranteeBanner, LinearLayout tripInfoHandleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailItineraryLayout = detailItineraryLayout;
        this.expandFlightIcon = expandFlightIcon;
        this.expandableContainer = expandableContainer;
        this.flightHeaderWidget = flightHeaderWidget;
        this.guaranteeDivider = guaranteeDivider;
        this.paidGuaranteeBanner = paidGuaranteeBanner;
    }
}

/*
 * Declares the public view fields and the view-model field of a trip-detail layout binding; the
 * concrete subclass passes in views found in the layout, observes the view model's LiveData and
 * fills the views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class WidgetBookingTripInfoDetailBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel and read at each binding pass and each click; null until
     * set.
     */
    protected com.draviria.android.booking.viewmodel.steps.traveldetails.tripinfodetail.TripInfoDetailViewModel mViewModel;

    @NonNull
    public final android.widget.LinearLayout expandCollapseContainer;
    @NonNull
    public final android.widget.ImageView expandCollapseIcon;
    @NonNull
    public final com.draviria.android.search.traveldetail.widget.ItineraryDetailLayout itineraryDetail;
    @NonNull
    public final com.draviria.android.booking.widget.steps.traveldetails.tripinfodetail.ItinerarySummaryWidget itinerarySummary;
    @NonNull
    public final com.evtevia.skypicker.widget.SensorImageSwitcher placesImageSwitcher;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
     * views must already be found, since they go straight into final fields.
     */
    protected WidgetBookingTripInfoDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.LinearLayout detailsContainer
        , @NonNull android.widget.LinearLayout expandCollapseContainer
        , @NonNull android.widget.ImageView expandCollapseIcon
        , @NonNull com.draviria.android.search.traveldetail.widget.ItineraryDetailLayout itineraryDetail
        , @NonNull com.draviria.android.booking.widget.steps.traveldetails.tripinfodetail.ItinerarySummaryWidget itinerarySummary
        , @NonNull com.evtevia.skypicker.widget.SensorImageSwitcher placesImageSwitcher
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandCollapseContainer = expandCollapseContainer;
        this.expandCollapseIcon = expandCollapseIcon;
        this.itineraryDetail = itineraryDetail;
        this.itinerarySummary = itinerarySummary;
        this.placesImageSwitcher = placesImageSwitcher;
    }
}

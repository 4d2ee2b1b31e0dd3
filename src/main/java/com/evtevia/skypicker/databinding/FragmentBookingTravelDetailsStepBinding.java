/*
 * Exposes the eight widgets of the travel-details step as final, non-null public fields assigned
 * once by a subclass constructor. These widgets are the trip info detail, the pre-booking,
 * throw-away, combined-trip, important-baggage and hand-bags-only banners, the passenger list and
 * the contact info. It declares no bindable variable, so callers drive these widgets directly
 * rather than through binding expressions.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.widget.passengerlist.PassengerListWidget;
import com.draviria.android.booking.widget.steps.traveldetails.banner.combinedtripinfo.CombinedTripInfoBannerWidget;
import com.draviria.android.booking.widget.steps.traveldetails.banner.handbagsonlyinfo.HandBagsOnlyInfoBannerWidget;
import com.draviria.android.booking.widget.steps.traveldetails.banner.importantbaggageinfo.ImportantBaggageInfoBannerWidget;
import com.draviria.android.booking.widget.steps.traveldetails.banner.prebooking.BannersWidget;
import com.draviria.android.booking.widget.steps.traveldetails.banner.throwawayinfo.ThrowAwayInfoBannerWidget;
import com.draviria.android.booking.widget.steps.traveldetails.contactinfo.ContactInfoWidget;
import com.draviria.android.booking.widget.steps.traveldetails.tripinfodetail.TripInfoDetailWidget;

public abstract class FragmentBookingTravelDetailsStepBinding extends ViewDataBinding {

    /**
     * Public and final so callers can reach each widget without a lookup. Each field holds the
     * instance found in the layout for the life of the binding.
     */
    @NonNull
    public final CombinedTripInfoBannerWidget combinedTripBanner;
    @NonNull
    public final ContactInfoWidget contactInfo;
    @NonNull
    public final HandBagsOnlyInfoBannerWidget handBagsOnlyBanner;
    @NonNull
    public final ImportantBaggageInfoBannerWidget importantBaggageBanner;
    @NonNull
    public final PassengerListWidget passengerListWidget;
    @NonNull
    public final BannersWidget preBookingBanners;
    @NonNull
    public final ThrowAwayInfoBannerWidget throwAwayBanner;
    @NonNull
    public final TripInfoDetailWidget tripInfoDetail;

    /**
     * Each parameter has a distinct widget type, so passing the arguments in the wrong order fails
     * to compile rather than swapping widgets.
     */
    protected FragmentBookingTravelDetailsStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      CombinedTripInfoBannerWidget combinedTripBanner, ContactInfoWidget contactInfo, HandBagsOnlyInfoBannerWidget handBagsOnlyBanner, ImportantBaggageInfoBannerWidget importantBaggageBanner, PassengerListWidget passengerListWidget, BannersWidget preBookingBanners, ThrowAwayInfoBannerWidget throwAwayBanner, TripInfoDetailWidget tripInfoDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.combinedTripBanner = combinedTripBanner;
        this.contactInfo = contactInfo;
        this.handBagsOnlyBanner = handBagsOnlyBanner;
        this.importantBaggageBanner = importantBaggageBanner;
        this.passengerListWidget = passengerListWidget;
        this.preBookingBanners = preBookingBanners;
        this.throwAwayBanner = throwAwayBanner;
        this.tripInfoDetail = tripInfoDetail;
    }

}

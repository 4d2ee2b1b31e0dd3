/*
 * Abstract binding for the booking steps summary layout. The constructor takes twelve views and
 * keeps six as public fields: the pay button, the included save booking progress binding, the
 * sliding overlay, the banner widget, the summary container and the trip info detail. The rest are
 * accepted but not stored: the passengers, price and terms widgets, the scroll view, the toolbar
 * and a constraint layout. mViewModel holds the StepsSummaryViewModel for a subclass to bind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.viewmodel.steps.summary.StepsSummaryViewModel;
import com.draviria.android.booking.widget.steps.price.summary.SummaryPriceWidget;
import com.draviria.android.booking.widget.steps.summary.TermsAndConditionsWidget;
import com.draviria.android.booking.widget.steps.summary.passengers.SummaryPassengersWidget;
import com.draviria.android.booking.widget.steps.traveldetails.banner.prebooking.SummaryBannersWidget;
import com.draviria.android.booking.widget.steps.traveldetails.tripinfodetail.TripInfoDetailWidget;
import com.draviria.android.orbit.widget.OrbitButton;
import com.evtevia.skypicker.widget.SlidingOverlayLayout;

public abstract class ActivityBookingStepsSummaryBinding extends ViewDataBinding {

    public final OrbitButton payButton;

    /**
     * Unlike the other fields, this is the binding of an included layout rather than a view, so
     * its own views are reached through it.
     */
    public final OverlayPaymentProgressBinding saveBookingProgress;

    public final SlidingOverlayLayout slidingOverlayLayout;

    public final SummaryBannersWidget summaryBannerWidget;

    public final ConstraintLayout summaryContainer;

    public final TripInfoDetailWidget tripInfoDetail;

    /**
     * Null until a subclass assigns it.
     */
    protected StepsSummaryViewModel mViewModel;

    protected ActivityBookingStepsSummaryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout constraintLayout3,
            SummaryPassengersWidget passengersWidget, OrbitButton payButton,
            SummaryPriceWidget priceWidget, OverlayPaymentProgressBinding saveBookingProgress,
            NestedScrollView nestedScrollView, SlidingOverlayLayout slidingOverlayLayout,
            SummaryBannersWidget summaryBannerWidget, ConstraintLayout summaryContainer,
            TermsAndConditionsWidget termsAndConditionsWidget, Toolbar toolbar,
            TripInfoDetailWidget tripInfoDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payButton = payButton;
        this.saveBookingProgress = saveBookingProgress;
        this.slidingOverlayLayout = slidingOverlayLayout;
        this.summaryBannerWidget = summaryBannerWidget;
        this.summaryContainer = summaryContainer;
        this.tripInfoDetail = tripInfoDetail;
    }
}

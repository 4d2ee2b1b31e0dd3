/*
 * Holds the booking banner layout's alert icon view and its error and recommendation TextViews as
 * public fields, plus a protected BookingBannerVisual.BannerVisual field for subclasses; the
 * constructor stores the three views in the order given.
 */
package com.evtevia.skypicker.databinding;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.model.booking.ui.BookingBannerVisual;

public abstract class LayoutBookingBannerBinding extends ViewDataBinding {
    public final android.view.View alertIcon;
    public final android.widget.TextView errorMessage;
    public final android.widget.TextView recommendationMessage;
    /**
     * Null until a subclass assigns it.
     */
    protected BookingBannerVisual.BannerVisual mVisual;

    protected LayoutBookingBannerBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View alertIcon
        , android.widget.TextView errorMessage
        , android.widget.TextView recommendationMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertIcon = alertIcon;
        this.errorMessage = errorMessage;
        this.recommendationMessage = recommendationMessage;
    }
}

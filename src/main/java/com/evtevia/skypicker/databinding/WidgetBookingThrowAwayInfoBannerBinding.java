/*
 * Declares the base binding for the throw-away info banner. It holds the title, description and
 * more-info views as final public fields, plus a bindable view model field for a subclass to set.
 * The constructor stores only the views it is handed.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.throwawayinfo.ThrowAwayBannerViewModel;

public abstract class WidgetBookingThrowAwayInfoBannerBinding extends ViewDataBinding {

    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final View moreInfoTextView;
    @NonNull
    public final TextView titleTextView;
    @Bindable
    protected ThrowAwayBannerViewModel mViewModel;

    protected WidgetBookingThrowAwayInfoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImageView, TextView descriptionTextView, View moreInfoTextView
        , TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionTextView = descriptionTextView;
        this.moreInfoTextView = moreInfoTextView;
        this.titleTextView = titleTextView;
    }
}

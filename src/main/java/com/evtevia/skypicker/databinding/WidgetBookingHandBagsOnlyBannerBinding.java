/*
 * Declares the base binding for the hand-bags-only banner: it holds the bindable view model and
 * the moreInfoTextView layout that the concrete binding wires to a click listener.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.handbagsonlyinfo.HandBagsOnlyInfoBannerViewModel;

public abstract class WidgetBookingHandBagsOnlyBannerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout moreInfoTextView;
    @Bindable
    protected HandBagsOnlyInfoBannerViewModel mViewModel;

    protected WidgetBookingHandBagsOnlyBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bagContainer
        , android.widget.TextView descriptionTextView
        , android.widget.TextView handBagDimensionsTextView
        , android.widget.TextView handBagWeightTextView
        , android.widget.LinearLayout moreInfoTextView
        , android.widget.TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only moreInfoTextView is kept; the other five views passed in are not stored as fields.
        this.moreInfoTextView = moreInfoTextView;
    }
}

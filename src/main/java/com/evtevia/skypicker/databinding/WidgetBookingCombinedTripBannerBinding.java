/*
 * Declares the binding type for a combined trip banner: a title, four combination text views and a
 * more-info text, all public fields, plus a protected view model field that
 * WidgetBookingCombinedTripBannerBindingImpl writes.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WidgetBookingCombinedTripBannerBinding extends ViewDataBinding {
    public final android.widget.TextView combinationItem1Container;
    public final android.widget.TextView combinationItem2Container;
    public final android.widget.TextView combinationItem3Container;
    public final android.widget.TextView combinationItem4Container;
    public final android.widget.TextView combinationTitleTextView;
    public final android.widget.TextView moreInfoTextView;
    protected com.draviria.android.booking.viewmodel.steps.traveldetails.banner.combinedtripinfo.CombinedTripBannerViewModel mViewModel;

    /**
     * The implementation passes bindings[2] to [5] as items one to four, bindings[1] as the title
     * and bindings[6] as the more-info view, so parameter order must match those indices.
     */
    protected WidgetBookingCombinedTripBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView combinationItem1Container
        , android.widget.TextView combinationItem2Container
        , android.widget.TextView combinationItem3Container
        , android.widget.TextView combinationItem4Container
        , android.widget.TextView combinationTitleTextView
        , android.widget.TextView moreInfoTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.combinationItem1Container = combinationItem1Container;
        this.combinationItem2Container = combinationItem2Container;
        this.combinationItem3Container = combinationItem3Container;
        this.combinationItem4Container = combinationItem4Container;
        this.combinationTitleTextView = combinationTitleTextView;
        this.moreInfoTextView = moreInfoTextView;
    }
}

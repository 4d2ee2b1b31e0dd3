/*
 * Holds the three action buttons and the view model slot for the change-and-cancellation screen; a
 * subclass supplies the inflated views and the observable slot count.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentChangeAndCancellationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.evtevia.skypicker.widget.IconButton mmbCancelBookingButton;
    @NonNull
    public final com.evtevia.skypicker.widget.IconButton mmbChangeItineraryButton;
    @NonNull
    public final com.evtevia.skypicker.widget.IconButton mmbRefundFormButton;
    // variables
    @Nullable
    protected com.draviria.android.managemybooking.viewmodel.ChangeAndCancellationViewModel mViewModel;

    /**
     * scrollView and toolbar are received but not stored, so they cannot be reached through this
     * binding's fields.
     */
    protected FragmentChangeAndCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evtevia.skypicker.widget.IconButton mmbCancelBookingButton
        , com.evtevia.skypicker.widget.IconButton mmbChangeItineraryButton
        , com.evtevia.skypicker.widget.IconButton mmbRefundFormButton
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The button fields are final, so they must be assigned here, after the parent constructor
        // runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.mmbCancelBookingButton = mmbCancelBookingButton;
        this.mmbChangeItineraryButton = mmbChangeItineraryButton;
        this.mmbRefundFormButton = mmbRefundFormButton;
    }

}

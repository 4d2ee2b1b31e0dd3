/*
 * Declares the abstract binding for the throw-away-ticket card. It exposes the more-info
 * OrbitButton as a public field and holds the bindable view model that the generated subclass
 * reads. Subclasses must implement setViewModel to store the view model and schedule a rebind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class LayoutMmbDetailThrowAwayTicketBinding extends ViewDataBinding {

    @NonNull
    public final OrbitButton moreInfoTextView;

    /**
     * Written by the subclass's setViewModel and read in its executeBindings and click handler. It
     * may be null.
     */
    @Bindable
    protected ManageMyBookingDetailViewModel mViewModel;

    protected LayoutMmbDetailThrowAwayTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    TextView descriptionTextView, ImageView illustration, OrbitButton moreInfoTextView,
                                                    TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreInfoTextView = moreInfoTextView;
    }

    public abstract void setViewModel(@Nullable ManageMyBookingDetailViewModel viewModel);
}

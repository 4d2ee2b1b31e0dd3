/*
 * Declares the views and the bindable visual for a passenger row in a booking summary step, and
 * inflates that row's layout through the data binding library. The concrete subclass supplies
 * setVisual, which stores the visual and schedules a rebind.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.model.ui.steps.summary.SummaryPassengerVisual;
import com.skypicker.main.R;

public abstract class ItemBookingStepSummaryPassengersBinding extends ViewDataBinding {

    public final ImageView infantIcon;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView insuranceText;
    @NonNull
    public final TextView luggageText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView strollerText;
    @Bindable
    protected SummaryPassengerVisual mVisual;

    protected ItemBookingStepSummaryPassengersBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView infantIcon, TextView infoText, TextView insuranceText, TextView luggageText, TextView nameText, TextView strollerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infantIcon = infantIcon;
        this.infoText = infoText;
        this.insuranceText = insuranceText;
        this.luggageText = luggageText;
        this.nameText = nameText;
        this.strollerText = strollerText;
    }

    public abstract void setVisual(@Nullable SummaryPassengerVisual visual);

    @NonNull
    public static ItemBookingStepSummaryPassengersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the binding library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookingStepSummaryPassengersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the summary passengers layout and casts the resulting binding; the component is
        // passed through unchanged.
        return (ItemBookingStepSummaryPassengersBinding)inflateInternal(inflater, R.layout.item_booking_step_summary_passengers, root, attachToRoot, component);
    }
}

/*
 * Declares the views of the booking passenger summary item and the two variables that drive them:
 * a passenger summary visual and a passenger list view model. The constructor receives every view
 * already mapped and just stores it. The static inflate and bind methods route through the data
 * binding library with this layout's id, so the returned object is the concrete binding for it.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of item_booking_passenger_summary.xml; ItemBookingPassengerSummaryBindingImpl maps and binds them.
 */
public abstract class ItemBookingPassengerSummaryBinding extends ViewDataBinding {
    public final android.widget.TextView baggageLabel;

    public final com.draviria.android.baggage.widget.BaggageSummaryWidget baggageSummary;

    public final android.widget.TextView birthdayText;

    public final android.widget.FrameLayout containerPassenger;

    public final android.widget.ImageView flagImage;

    public final android.widget.TextView headerInfantText;

    public final android.widget.TextView headerText;

    /**
     * This is the binding of an included layout rather than a view, so its views are reached
     * through infantFare's own fields.
     */
    public final com.evtevia.skypicker.databinding.WidgetBookingInfantFareBinding infantFare;

    public final com.draviria.android.insurance.widget.InsuranceWidget insuranceWidget;

    public final android.widget.TextView nameText;

    public final android.widget.LinearLayout passengerEmptyLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout passengerLayout;

    /**
     * Both variables start null and change only through the abstract setters; the getters return
     * whatever was last set.
     */
    protected com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual mPassenger;

    protected com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * twelve references that follow (eleven views and one included binding) come in the order the
     * subclass passes them.
     */
    protected ItemBookingPassengerSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView baggageLabel
            , com.draviria.android.baggage.widget.BaggageSummaryWidget baggageSummary
            , android.widget.TextView birthdayText
            , android.widget.FrameLayout containerPassenger
            , android.widget.ImageView flagImage
            , android.widget.TextView headerInfantText
            , android.widget.TextView headerText
            , com.evtevia.skypicker.databinding.WidgetBookingInfantFareBinding infantFare
            , com.draviria.android.insurance.widget.InsuranceWidget insuranceWidget
            , android.widget.TextView nameText
            , android.widget.LinearLayout passengerEmptyLayout
            , androidx.constraintlayout.widget.ConstraintLayout passengerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baggageLabel = baggageLabel;
        this.baggageSummary = baggageSummary;
        this.birthdayText = birthdayText;
        this.containerPassenger = containerPassenger;
        this.flagImage = flagImage;
        this.headerInfantText = headerInfantText;
        this.headerText = headerText;
        this.infantFare = infantFare;
        this.insuranceWidget = insuranceWidget;
        this.nameText = nameText;
        this.passengerEmptyLayout = passengerEmptyLayout;
        this.passengerLayout = passengerLayout;
    }

    public abstract void setPassenger(com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual passenger);

    public com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisual getPassenger() {
        return mPassenger;
    }

    public abstract void setViewModel(com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel viewModel);

    public com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist.PassengerListViewModel getViewModel() {
        return mViewModel;
    }

    public static ItemBookingPassengerSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so this call and the four-argument call
        // with that component behave the same.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBookingPassengerSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout, adds it to root when attachToRoot is true, and
        // returns the binding created for it.
        return ViewDataBinding.<ItemBookingPassengerSummaryBinding>inflateInternal(inflater, R.layout.item_booking_passenger_summary, root, attachToRoot, component);
    }

    public static ItemBookingPassengerSummaryBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent to size the root; the caller must add the root to a
        // container itself.
        return ViewDataBinding.<ItemBookingPassengerSummaryBinding>inflateInternal(inflater, R.layout.item_booking_passenger_summary, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBookingPassengerSummaryBinding bind(View view) {
        // The layout id lets the library create the binding for the view; the cast then narrows
        // the general ViewDataBinding.
        return (ItemBookingPassengerSummaryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_booking_passenger_summary);
    }
}

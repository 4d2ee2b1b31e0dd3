/*
 * Exposes the four views of a bookings-list row and the Booking it shows; the subclass finds the
 * views and implements setBooking. The static inflate and bind methods all go through
 * ViewDataBinding with layout item_manage_my_booking_adapter_trip. They use the default component
 * unless one is passed.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variable of item_manage_my_booking_adapter_trip.xml (one booking of the bookings list: destination, date and booking number in a tappable container); ItemManageMyBookingAdapterTripBindingImpl maps and binds them.
 */
public abstract class ItemManageMyBookingAdapterTripBinding extends ViewDataBinding {
    public final android.widget.LinearLayout itemContainer;

    public final android.widget.TextView destinationTextView;

    public final android.widget.TextView dateTextView;

    public final android.widget.TextView referenceTextView;

    /**
     * The last booking passed to setBooking, read by getBooking and by the subclass when it
     * rebinds; it is null until set.
     */
    protected com.draviria.android.managemybooking.model.Booking mBooking;

    protected ItemManageMyBookingAdapterTripBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout itemContainer
            , android.widget.TextView destinationTextView
            , android.widget.TextView dateTextView
            , android.widget.TextView referenceTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.destinationTextView = destinationTextView;
        this.dateTextView = dateTextView;
        this.referenceTextView = referenceTextView;
    }

    /**
     * Implementations store the booking and schedule a rebind; a null booking is accepted.
     */
    public abstract void setBooking(@Nullable com.draviria.android.managemybooking.model.Booking booking);

    @Nullable
    public com.draviria.android.managemybooking.model.Booking getBooking() {
        return mBooking;
    }

    public static ItemManageMyBookingAdapterTripBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemManageMyBookingAdapterTripBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemManageMyBookingAdapterTripBinding>inflateInternal(inflater, R.layout.item_manage_my_booking_adapter_trip, root, attachToRoot, component);
    }

    public static ItemManageMyBookingAdapterTripBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attach. The root's layout_ attributes then have no parent
        // to build layout params from.
        return ViewDataBinding.<ItemManageMyBookingAdapterTripBinding>inflateInternal(inflater, R.layout.item_manage_my_booking_adapter_trip, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemManageMyBookingAdapterTripBinding bind(View view) {
        // Returns the existing binding of an already inflated view of this layout, or creates one,
        // cast here to this type.
        return (ItemManageMyBookingAdapterTripBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_manage_my_booking_adapter_trip);
    }
}

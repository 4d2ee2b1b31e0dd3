/*
 * Fills the row's three text views from a Booking. setBooking stores it and sets flag bit 1, and
 * the next executeBindings copies the destination, date and reference into the views. The id table
 * places the container and the three texts in slots 1 to 4, and the private constructor hands them
 * up in that order, keeping slot 0 as the root. One flag bit covers everything, so any change
 * rewrites all three texts.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of item_manage_my_booking_adapter_trip.xml by their ids and binds its booking; the app's BR tables hold no id
 * for this variable, so it is set through setBooking only.
 */
public class ItemManageMyBookingAdapterTripBindingImpl extends ItemManageMyBookingAdapterTripBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor. The 5 passed to
        // mapBindings is the total, including root slot 0.
        sViewsWithIds.put(R.id.item_container, 1);
        sViewsWithIds.put(R.id.destination_text_view, 2);
        sViewsWithIds.put(R.id.date_text_view, 3);
        sViewsWithIds.put(R.id.reference_text_view, 4);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemManageMyBookingAdapterTripBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemManageMyBookingAdapterTripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding. Until setBooking is called the booking is null, so that
        // pass writes no text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, so the booking can only be set through setBooking.
        return false;
    }

    @Override
    public void setBooking(@Nullable com.draviria.android.managemybooking.model.Booking booking) {
        this.mBooking = booking;
        synchronized (this) {
            // The OR leaves other bits intact; with a single bit, the value becomes 1 whether or
            // not a rebind was already pending.
            mDirtyFlags |= 1L;
        }
        // requestRebind schedules the binding for later instead of running it here, so several
        // quick calls collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock. A setBooking arriving during the view
            // updates then sets a fresh flag and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.managemybooking.model.Booking booking = mBooking;
        // A null booking skips all three writes, so the views keep whatever text they had. For
        // example, flags 1 with a null booking writes nothing, while flags 1 with a booking writes
        // its destination, date and reference.
        if ((dirtyFlags & 1L) != 0 && booking != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationTextView, booking.getDestination());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, booking.getDate());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referenceTextView, booking.getReference());
        }
    }
}

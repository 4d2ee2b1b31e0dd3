/*
 * Binds the passenger info row of a native e-ticket. The id table places nine views in slots 1 to
 * 9 of the array that mapBindings fills, and the private constructor hands them up in the base
 * constructor's own order. The one variable, the passenger's e-ticket visual, can be set by id
 * through setVariable or directly. Either way it is stored, bit 1 of the dirty flag is set,
 * observers are notified and a rebind is scheduled. executeBindings only reads and clears the
 * flags, so this class writes the stored visual to no view.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.BR;
import com.skypicker.main.R;

/**
 * Maps the views of item_native_eticket_passenger_info.xml by their ids and keeps the variables set on it.
 */
public class ItemNativeEticketPassengerInfoBindingImpl extends ItemNativeEticketPassengerInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor. mapBindings gets 10: nine
        // ids plus the root in slot 0.
        sViewsWithIds.put(R.id.passenger_info_divider, 1);
        sViewsWithIds.put(R.id.passenger_info_eticket_hint, 2);
        sViewsWithIds.put(R.id.passenger_info_eticket_icon, 3);
        sViewsWithIds.put(R.id.passenger_info_eticket_number, 4);
        sViewsWithIds.put(R.id.passenger_info_name, 5);
        sViewsWithIds.put(R.id.passenger_info_pnr, 6);
        sViewsWithIds.put(R.id.passenger_info_pnr_hint, 7);
        sViewsWithIds.put(R.id.passenger_info_pnr_icon, 8);
        sViewsWithIds.put(R.id.passenger_info_text_view, 9);
    }

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemNativeEticketPassengerInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemNativeEticketPassengerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot order: slot 9 is passed
        // sixth, between slots 5 and 6. Changing either the id table or this list needs the other
        // checked.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones start value to 1 and schedules the first pass.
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
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.passengerEticket is accepted, and its value is cast to the visual type, so an
        // object of another type throws ClassCastException. Any other id returns false with
        // nothing stored.
        if (BR.passengerEticket == variableId) {
            setPassengerEticket((com.draviria.android.managemybooking.model.nativeeticket.NativeEticketPassengerVisual) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setPassengerEticket(com.draviria.android.managemybooking.model.nativeeticket.NativeEticketPassengerVisual passengerEticket) {
        this.mPassengerEticket = passengerEticket;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies this binding's property observers under the variable's id before the rebind is
        // requested.
        notifyPropertyChanged(BR.passengerEticket);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only forwards to the base; there is no included binding to pass the owner on to.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change events are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a set arriving after this point
            // raises the flag again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

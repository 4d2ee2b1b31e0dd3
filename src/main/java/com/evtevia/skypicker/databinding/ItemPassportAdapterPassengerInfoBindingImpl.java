/*
 * Concrete binding for the passport passenger info row. The constructor maps the root and seven
 * views that have ids into slots 1 to 7, hands them to the base class and marks the binding dirty.
 * setPassportInfo can be called directly or reached through setVariable with the passportInfo id.
 * It stores the visual, sets the dirty bit, notifies property observers and schedules a rebind,
 * and executeBindings then reads and clears the flags.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.BR;
import com.skypicker.main.R;

/**
 * Maps the views of item_passport_adapter_passenger_info.xml by their ids and keeps the variables set on it.
 */
public class ItemPassportAdapterPassengerInfoBindingImpl extends ItemPassportAdapterPassengerInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so slots run from 1 to 7 and mapBindings is asked for 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fill_info_text_view, 1);
        sViewsWithIds.put(R.id.passenger_container, 2);
        sViewsWithIds.put(R.id.passport_expiration, 3);
        sViewsWithIds.put(R.id.passport_number, 4);
        sViewsWithIds.put(R.id.passport_passenger_date_of_birth, 5);
        sViewsWithIds.put(R.id.passport_passenger_icon, 6);
        sViewsWithIds.put(R.id.passport_passenger_name, 7);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll sets the flags to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemPassportAdapterPassengerInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * A local field count of 0 means the base class tracks no observable fields, which matches
     * onFieldChange returning false.
     */
    private ItemPassportAdapterPassengerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]);
        // Clears the root's mapping tag; setRootTag then stores this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * Returns true only for the passportInfo id; the cast throws ClassCastException if a non-null
     * value is not a PassportInfoVisual.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.passportInfo == variableId) {
            setPassportInfo((com.draviria.android.managemybooking.model.ui.PassportInfoVisual) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Null is accepted and stored as it is.
     */
    public void setPassportInfo(com.draviria.android.managemybooking.model.ui.PassportInfoVisual passportInfo) {
        this.mPassportInfo = passportInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells registered property callbacks that the passportInfo property changed, then
        // schedules executeBindings.
        notifyPropertyChanged(BR.passportInfo);
        super.requestRebind();
    }

    /**
     * Only the base class is told; there is no included binding to forward it to.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the flags to zero under the lock, so hasPendingBindings reports false afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

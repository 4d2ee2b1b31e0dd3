/*
 * Binds a check-in passenger row from two variables with separate dirty bits:
 * setIsBottomDividerVisible sets 0x1 and setPassenger sets 0x2, while invalidateAll sets 0x4.
 * executeBindings swaps the flags out under the lock, then updates only the views whose inputs
 * changed: mask 0x5 covers the bottom divider and mask 0x6 covers the download button. The
 * constructor maps four view slots, clears tags and requests a full first bind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class ItemCheckInPassengersAdapterBindingImpl extends ItemCheckInPassengersAdapterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the middle divider is located by id, at slot 3; slots 0 to 2 come from layout tags.
        sViewsWithIds.put(R.id.check_in_passenger_divider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCheckInPassengersAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout 0, button 1, bottom divider 2, middle divider 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCheckInPassengersAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass: bottom divider (slot 2), middle divider (slot 3),
        // then the button (slot 1).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (com.evtevia.skypicker.widget.BorderlessLoadingButton) bindings[1]
            );
        // The middle divider is found by id and gets no bound value, so only the other three views
        // have tags cleared.
        this.checkInPassengerBottomDivider.setTag(null);
        this.checkInPassengerDownloadButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit, the one bit that matches both the 0x5 and 0x6 masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 39 routes to the divider flag and id 69 to the passenger; other ids return false.
        if (39 == variableId) {
            setIsBottomDividerVisible((java.lang.Boolean) variable);
        }
        else if (69 == variableId) {
            setPassenger((com.draviria.android.managemybooking.model.checkin.ui.CheckInPassengerVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBottomDividerVisible(@Nullable java.lang.Boolean IsBottomDividerVisible) {
        this.mIsBottomDividerVisible = IsBottomDividerVisible;
        synchronized(this) {
            // Bit 0x1 alone: the next bind refreshes the divider but not the button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setPassenger(@Nullable com.draviria.android.managemybooking.model.checkin.ui.CheckInPassengerVisual Passenger) {
        this.mPassenger = Passenger;
        synchronized(this) {
            // Bit 0x2 alone: e.g. flags 0x2 give 0x2 & 0x6 nonzero, so the button updates, and 0x2
            // & 0x5 zero, so the divider is skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps bits set by concurrent setters
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isBottomDividerVisible = mIsBottomDividerVisible;
        com.draviria.android.managemybooking.model.checkin.ui.CheckInPassengerVisual passenger = mPassenger;
        java.lang.String passengerNameText = null;
        int passengerStatusTextColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsBottomDividerVisible = false;
        java.lang.String passengerStatusText = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null passenger the button gets null texts and secondary color 0.
                if (passenger != null) {
                    // read passenger.nameText
                    passengerNameText = passenger.getNameText();
                    // read passenger.statusTextColor
                    passengerStatusTextColor = passenger.getStatusTextColor();
                    // read passenger.statusText
                    passengerStatusText = passenger.getStatusText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isBottomDividerVisible)
                androidxDatabindingViewDataBindingSafeUnboxIsBottomDividerVisible = androidx.databinding.ViewDataBinding.safeUnbox(isBottomDividerVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Divider visibility is applied only when its flag changed or on a full bind.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.checkInPassengerBottomDivider, androidxDatabindingViewDataBindingSafeUnboxIsBottomDividerVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both texts and the status color are applied together whenever the passenger bit or
            // the full-bind bit is set.
            this.checkInPassengerDownloadButton.setPrimaryText(passengerNameText);
            this.checkInPassengerDownloadButton.setSecondaryText(passengerStatusText);
            this.checkInPassengerDownloadButton.setSecondaryTextColor(passengerStatusTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBottomDividerVisible
        flag 1 (0x2L): passenger
        flag 2 (0x4L): null
    flag mapping end*/
}

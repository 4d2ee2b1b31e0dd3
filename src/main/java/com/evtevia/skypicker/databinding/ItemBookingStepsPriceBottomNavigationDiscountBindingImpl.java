/*
 * Turns an inflated discount row into its binding: the constructor maps the root and the two text
 * views into slots, casts them for the base class, tags the root and marks it dirty for a first
 * pass. No variables or observables exist, so the setter and the field-change hook reject
 * everything and executeBindings only resets the flag.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of item_booking_steps_price_bottom_navigation_discount.xml by their ids.
 */
public class ItemBookingStepsPriceBottomNavigationDiscountBindingImpl extends ItemBookingStepsPriceBottomNavigationDiscountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.amount_text, 2);
    }

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemBookingStepsPriceBottomNavigationDiscountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root LinearLayout, 1 for title_text and 2 for amount_text, as put
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBookingStepsPriceBottomNavigationDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 1 exists; when it is clear the pass stops here, and when it is set there are no
        // expressions to evaluate, so both paths end with no view written.
        if ((dirtyFlags & 1L) == 0) {
            return;
        }
    }
}

/*
 * Builds the check-in segment row binding: the constructor maps the root FrameLayout and the
 * segment layout into slots, clears their tags, tags the root with this binding and marks it
 * dirty. setVariable and onFieldChange refuse everything, and executeBindings only resets the
 * flag.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

/**
 * Maps a check-in segment row's layout; it has no variables (the adapter hands the layout its segment).
 */
public class ItemCheckInSegmentsAdapterBindingImpl extends ItemCheckInSegmentsAdapterBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table: with null here, mapBindings places views only by the binding tags they
     * carry from inflation.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mboundView0;

    public ItemCheckInSegmentsAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCheckInSegmentsAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.draviria.android.managemybooking.widget.checkin.CheckInSegmentLayout) bindings[1]
            );
        // Both mapped views carried tags used for slot lookup; clearing them frees the views' tags
        // for other code.
        this.checkInSegmentContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags without reading them, since nothing depends on which bits were set.
            mDirtyFlags = 0;
        }
    }
}

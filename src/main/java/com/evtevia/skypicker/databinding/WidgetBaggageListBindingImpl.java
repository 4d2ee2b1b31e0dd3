/*
 * Binds a luggage array to a RecyclerView. setLuggageItems sets bit 0x1 and invalidateAll sets
 * 0x2. executeBindings hands the array to a shared adapter helper whenever either bit is pending.
 * Nothing observable is tracked and no click listener is installed.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

public class WidgetBaggageListBindingImpl extends WidgetBaggageListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mboundView0;

    public WidgetBaggageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps two views: the FrameLayout root at index 0 and the RecyclerView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WidgetBaggageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.luggageRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so this forces the array to be handed to the
                // RecyclerView again on the next pass.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 55 is accepted, and a value that is not a luggage array fails at the
        // cast.
        if (55 == variableId) {
            setLuggageItems((com.draviria.android.managemybooking.model.passengers.Luggage[]) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLuggageItems(com.draviria.android.managemybooking.model.passengers.Luggage[] LuggageItems) {
        // Keeps the array reference as given. Null is accepted and is passed on to the helper
        // unchanged.
        this.mLuggageItems = LuggageItems;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A setLuggageItems call during the pass
        // leaves bit 0x1 set for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.managemybooking.model.passengers.Luggage[] luggageItems = mLuggageItems;
        // A null or empty array is passed through as is, leaving the display to
        // setRecyclerViewProperties.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evtevia.skypicker.adapter.DataBindingAdapter.setRecyclerViewProperties(this.luggageRecyclerView, luggageItems);
        }
    }
}

/*
 * Casts the two views collected by mapBindings into FragmentTicketsBinding's fields. It keeps a
 * dirty flag that invalidateAll sets and executeBindings clears, and because nothing is bound,
 * that flag only drives hasPendingBindings.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

/**
 * Maps the tickets screen's views; it has no variables (the fragment sets the list's adapter and the refresh
 * listener itself).
 */
public class FragmentTicketsBindingImpl extends FragmentTicketsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, neither view is looked up by id here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentTicketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are collected: one for the list and one for the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentTicketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is the reverse of the parameter order: the list comes from slot 1 and the
        // container from slot 0.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Both views' tags are cleared before setRootTag stores the binding on the root.
        this.checkInSegments.setTag(null);
        this.swipeRefreshContainer.setTag(null);
        setRootTag(root);
        // Raises the flag and schedules a pass, so hasPendingBindings is true until it runs.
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
            // Clearing the flag is all that binding does here, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}

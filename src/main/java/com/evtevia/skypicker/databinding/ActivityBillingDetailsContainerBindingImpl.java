/*
 * Binds the billing details container layout, which has no variables or bound expressions. The
 * constructor asks mapBindings for three slots: the root LinearLayout at 0, and the toolbar and
 * fragment container, found by id, at 1 and 2. It passes them to the base in fragment-container,
 * toolbar order. Only mDirtyFlags is tracked: invalidateAll sets it to 1 and executeBindings
 * clears it.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ActivityBillingDetailsContainerBindingImpl extends ActivityBillingDetailsContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the toolbar and fragment container need ids; slot 0, the root LinearLayout, is mapped
     * without one.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.fragment_container, 2);
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityBillingDetailsContainerBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityBillingDetailsContainerBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Order matters: bindings[2] is the fragment container and bindings[1] the toolbar,
        // matching the id table, not the parameter order.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2] 
                , (Toolbar) bindings[1]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, and this method returns true for any id without
        // storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}

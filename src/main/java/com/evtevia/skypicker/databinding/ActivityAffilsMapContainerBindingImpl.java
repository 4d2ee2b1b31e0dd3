/*
 * Binds the Affils map container layout, which has one view and no bound expressions. The
 * constructor maps the root FrameLayout from slot 0, clears its tag and invalidates. mDirtyFlags
 * is the only state. invalidateAll sets it to 2 and executeBindings just clears it, so
 * hasPendingBindings tracks whether a pass is still due.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.viewmodel.affils.AffilsMapContainerViewModel;

public class ActivityAffilsMapContainerBindingImpl extends ActivityAffilsMapContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id table is needed: the only view, at slot 0, is found by mapBindings directly.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ActivityAffilsMapContainerBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityAffilsMapContainerBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 0 local fields: nothing in this layout is observed, so there is never a registration for
        // onFieldChange to report.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0] );
        this.fragmentContainer.setTag(null);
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
            // 0x2 is the invalidate-all bit here. With no expressions to apply, its value only
            // matters to hasPendingBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // 97 is the generated id of the viewModel variable
        if (97 == variableId) {
            setViewModel((AffilsMapContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AffilsMapContainerViewModel viewModel) {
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

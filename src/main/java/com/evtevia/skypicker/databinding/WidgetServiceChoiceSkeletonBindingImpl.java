/*
 * Concrete binding for the skeleton layout, built from a single root view. The static table maps
 * R.id.container_layout to slot 1 so mapBindings can find that view by id, and slot 0 is the root
 * shimmer frame. setVariable accepts only variable id 97 and passes it to setViewModel.
 * executeBindings reads no variable and only clears the dirty flags.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class WidgetServiceChoiceSkeletonBindingImpl extends WidgetServiceChoiceSkeletonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views listed here are found by their id. Slot 1 plus the root at slot 0 gives the 2
        // slots requested in the constructor below.
        sViewsWithIds.put(R.id.container_layout, 1);
    }

    public WidgetServiceChoiceSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WidgetServiceChoiceSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.evtevia.skypicker.widget.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // Only the root shimmer frame has its tag reset, because the container is reached by id.
        this.shimmerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a rebind as pending until executeBindings sets the flags
            // back to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 97 routes to setViewModel. Any other id leaves the binding unchanged and returns
        // false, which reports that this binding has no such variable.
        if (97 == variableId) {
            setViewModel((com.draviria.android.ancillaries.viewmodel.booking.ServiceChoiceSkeletonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.ancillaries.viewmodel.booking.ServiceChoiceSkeletonViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

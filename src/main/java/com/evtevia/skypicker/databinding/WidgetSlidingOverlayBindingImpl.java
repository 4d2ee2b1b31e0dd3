/*
 * Builds the sliding-overlay binding from an inflated tree. mapBindings fills a two-slot array,
 * with slot 1 found by the container's id, and the private constructor hands that view to the
 * parent. The dirty flag is the only state. invalidateAll sets it and asks for a pass;
 * executeBindings just clears it. As a result, hasPendingBindings turns false after the first pass
 * and stays false until the next invalidateAll.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evtevia.skypicker.widget.SupportFragmentLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Binding for a layout with no variables: the root ConstraintLayout takes slot 0 and the views the code
 * reads are looked up by id, so no bound expression ever runs.
 */
public class WidgetSlidingOverlayBindingImpl extends WidgetSlidingOverlayBinding {

    /**
     * There are no included layouts, so mapBindings gets null and fills only the root and id-based
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the fragment container; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.overlay_fragment_container, 1);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public WidgetSlidingOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 slots are the root plus the one id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WidgetSlidingOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, since nothing in the layout is watched.
        super(bindingComponent, root, 0
            , (SupportFragmentLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings matched to find the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view. invalidateAll then replaces the flag's all-ones
        // initial value with 1 and asks for a pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Rejects every variable id by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the flag, since nothing is written into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

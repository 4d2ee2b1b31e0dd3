/*
 * Finds the loyalty progress layout's ten views by id, hands them to its abstract binding and
 * tracks a single dirty flag. The constructor maps eleven slots, gives slots 1 to 10 to the
 * superclass in pair order, keeps the LinearLayout root from slot 0 and then marks itself dirty.
 * invalidateAll sets the flag, hasPendingBindings reads it and executeBindings clears it, each
 * under the object's lock.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of widget_loyalty_progress.xml by their ids.
 */
public class WidgetLoyaltyProgressBindingImpl extends WidgetLoyaltyProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id's number is its slot. The pairs run active then inactive, so for example
        // captain_active is 9 and captain_inactive is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scout_active, 1);
        sViewsWithIds.put(R.id.scout_inactive, 2);
        sViewsWithIds.put(R.id.left_line_active, 3);
        sViewsWithIds.put(R.id.left_line_inactive, 4);
        sViewsWithIds.put(R.id.adventurer_active, 5);
        sViewsWithIds.put(R.id.adventurer_inactive, 6);
        sViewsWithIds.put(R.id.right_line_active, 7);
        sViewsWithIds.put(R.id.right_line_inactive, 8);
        sViewsWithIds.put(R.id.captain_active, 9);
        sViewsWithIds.put(R.id.captain_inactive, 10);
    }

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public WidgetLoyaltyProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root in slot 0 plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private WidgetLoyaltyProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone marks a pending pass; hasPendingBindings only tests for nonzero.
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
        // No variable id is accepted, so every call reports false.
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
        // With bit 0 clear the method returns here; with it set, the method also ends, and no view
        // is written either way.
        if ((dirtyFlags & 1L) == 0) {
            return;
        }
    }
}

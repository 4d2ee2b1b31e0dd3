/*
 * Binds a layout that holds only the travelFormContainer FrameLayout, with no variables and no
 * observed fields, so a binding pass does nothing but clear its dirty flag.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTravelFormPickerBindingImpl extends FragmentTravelFormPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id. Slot 0, holding the FrameLayout, is the only entry
        // requested, as the count 1 passed to mapBindings shows.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public FragmentTravelFormPickerBindingImpl(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentTravelFormPickerBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Zero observed fields are declared, which matches onFieldChange returning false for every
        // id.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
        );
        this.travelFormContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; it just keeps hasPendingBindings true until executeBindings
            // runs.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, because no view depends on a variable and nothing
        // is written to the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

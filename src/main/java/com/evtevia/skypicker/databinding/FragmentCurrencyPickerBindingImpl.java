/*
 * Binds the currency picker layout without any data. It locates the views through mapBindings,
 * hands them to the base class and keeps the root ConstraintLayout for itself. With no variables
 * and no observed LiveData, a bind pass only clears the dirty flag, so invalidating never changes
 * a view.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.skypicker.main.R;

public class FragmentCurrencyPickerBindingImpl extends FragmentCurrencyPickerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * All six views are found by id, into slots 1 to 6. Slot 0 is the root, which gives the
     * seven-slot array passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.currency_list, 1);
        sViewsWithIds.put(R.id.top_gradient, 2);
        sViewsWithIds.put(R.id.search_til, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.bottom_gradient, 5);
        sViewsWithIds.put(R.id.close, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCurrencyPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCurrencyPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed slots, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (View) bindings[2]
            );
        // The root ConstraintLayout is kept here rather than in the base class; its tag is cleared
        // once it has been located.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag bit. Because executeBindings just zeroes it, an invalidation schedules
     * a pass that changes no view.
     */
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

    /**
     * This layout declares no variables, so nothing is stored for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroing the flags is all a pass does, and it is what makes hasPendingBindings return false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a tooltip layout that has no binding expressions. The constructor finds the text view and
 * close button by id and schedules one rebind through invalidateAll. A rebind only clears
 * mDirtyFlags, so hasPendingBindings turns false without any view being changed. setVariable
 * accepts variable id 97 and passes it to setViewModel.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.skypicker.main.R;

public class FragmentTooltipBindingImpl extends FragmentTooltipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These are slot numbers in the 3-entry bindings array; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.tooltip_text_view, 1);
        sViewsWithIds.put(R.id.close_button, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTooltipBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private FragmentTooltipBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // There are zero observable local fields, since no LiveData is watched and onFieldChange
        // always returns false.
        super(
                bindingComponent,
                root,
                0,
                (com.draviria.android.orbit.widget.OrbitButton) bindings[2],
                (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag invalidateAll sets, and executeBindings clears it.
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 97 returns false, so the caller can try another binding.
        if (97 == variableId) {
            setViewModel((com.draviria.android.ancillaries.viewmodel.booking.TooltipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.ancillaries.viewmodel.booking.TooltipViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags under the lock is the whole pass, because there is no expression
            // to read or apply.
            mDirtyFlags = 0;
        }
    }
}

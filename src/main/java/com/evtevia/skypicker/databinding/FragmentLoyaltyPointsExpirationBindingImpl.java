/*
 * Binds fragment_loyalty_points_expiration, with the root LinearLayout in slot 0 and close_button
 * in slot 1. setViewModel stores the model, sets dirty bit 1 and requests a rebind.
 * executeBindings then attaches a click listener that calls the model's onCloseClick, or removes
 * the listener when the model is null. Nothing on the model is observed, so the listener changes
 * only after another setViewModel or invalidateAll.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of fragment_loyalty_points_expiration.xml by their ids and binds viewModel.
 */
public class FragmentLoyaltyPointsExpirationBindingImpl extends FragmentLoyaltyPointsExpirationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
    }

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentLoyaltyPointsExpirationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 2 covers the root in slot 0 and the close button in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentLoyaltyPointsExpirationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Unknown ids return false. The argument is cast before it is stored, so a value of the
        // wrong type throws ClassCastException.
        if (97 == variableId) {
            setViewModel((com.draviria.android.loyalty.viewmodel.LoyaltyPointsExpirationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.draviria.android.loyalty.viewmodel.LoyaltyPointsExpirationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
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
        // With bit 1 clear, the close button keeps whatever listener it already had.
        if ((dirtyFlags & 1L) == 0) {
            return;
        }
        // The lambda captures this local, so clicks go to the model set at bind time until the
        // next pass replaces the listener.
        com.draviria.android.loyalty.viewmodel.LoyaltyPointsExpirationViewModel viewModel = mViewModel;
        if (viewModel != null) {
            this.closeButton.setOnClickListener(v -> viewModel.onCloseClick());
        } else {
            // Clearing the listener means taps on the close button do nothing while no model is
            // set.
            this.closeButton.setOnClickListener(null);
        }
    }
}

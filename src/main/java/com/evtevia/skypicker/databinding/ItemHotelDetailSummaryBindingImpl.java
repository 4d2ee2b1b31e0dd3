/*
 * Writes a SummaryItemVisual's amount and label into the row's two TextViews. setData stores the
 * object, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * snapshots and clears the bits under the lock, and when either bit is in the mask 0x3 it re-reads
 * and rewrites both texts.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHotelDetailSummaryBindingImpl extends ItemHotelDetailSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone; all three slots hold the root and the two bound text
        // views.
        sViewsWithIds = null;
    }

    public ItemHotelDetailSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: the root in 0, the label in 1 and the amount in 2, as the casts below
        // show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHotelDetailSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched, so a change inside a
        // SummaryItemVisual appears only after setData is called again.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.hotelSummaryItem.setTag(null);
        this.hotelSummaryItemAmount.setTag(null);
        this.hotelSummaryItemLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the mask 0x3 used by executeBindings, so a full pass rewrites
                // both texts.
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
        // 21 is the same id that setData passes to notifyPropertyChanged; any other id returns
        // false.
        if (21 == variableId) {
            setData((com.draviria.android.hotels.ui.detail.model.SummaryVisual.SummaryItemVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.draviria.android.hotels.ui.detail.model.SummaryVisual.SummaryItemVisual Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAmount = null;
        com.draviria.android.hotels.ui.detail.model.SummaryVisual.SummaryItemVisual data = mData;
        java.lang.String dataLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null data leaves both strings null, and both text views are given null.
            if(data != null) {
                // read data.amount
                dataAmount = data.getAmount();
                // read data.label
                dataLabel = data.getLabel();
            }
        }
        // This uses the same mask as the read block, so the texts are written only in a pass where
        // they were re-read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelSummaryItemAmount, dataAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelSummaryItemLabel, dataLabel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a single StringValue title into the header text view. The constructor maps two views by
 * their layout tags, clears those tags and calls invalidateAll, so the first pass runs even
 * without a title. setSectorTitle stores the title, sets bit 0 of mDirtyFlags and requests a
 * rebind; executeBindings takes and clears the bits under the lock and passes the current title,
 * null included, to the shared text adapter.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.travelitinerary.ui.BR;

public class WidgetTravelDetailSectorHeaderBindingImpl extends WidgetTravelDetailSectorHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both views carry binding tags, so there are no id-only views to map.
        sViewsWithIds = null;
    }

    public WidgetTravelDetailSectorHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root frame at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WidgetTravelDetailSectorHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the references are held; the root then gets the binding tag below.
        this.resultDetailSectorHeaderLayout.setTag(null);
        this.resultDetailSectorHeaderText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value; bit 1 forces a full rebind.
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
        // Only BR.sectorTitle is handled; other ids return false and leave state unchanged.
        if (BR.sectorTitle == variableId) {
            setSectorTitle((com.draviria.android.shared.utils.StringValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSectorTitle(@Nullable com.draviria.android.shared.utils.StringValue SectorTitle) {
        this.mSectorTitle = SectorTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sectorTitle);
        // Schedules executeBindings; several setter calls before it runs collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under one lock means a title set during the pass raises a new
            // bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // field com.draviria.android.shared.utils.StringValue sectorTitle
        com.draviria.android.shared.utils.StringValue sectorTitle = mSectorTitle;

        // True for either bit, e.g. flags 0x2 after invalidateAll give 0x2 & 0x3 = 2. There is no
        // null check, so an unset title reaches the adapter as null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.draviria.android.shared.ui.view.databinding.TextViewBindingKt.bindTextViewText(this.resultDetailSectorHeaderText, sectorTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectorTitle
        flag 1 (0x2L): null
    flag mapping end*/
}

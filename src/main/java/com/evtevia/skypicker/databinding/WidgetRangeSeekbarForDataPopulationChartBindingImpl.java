/*
 * Binds a layout holding a single integer range seek bar and, on a full bind, sets its scale
 * markers to the FULL marker type. It has no variables and observes no fields, so its dirty flag
 * changes only through invalidateAll.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WidgetRangeSeekbarForDataPopulationChartBindingImpl extends WidgetRangeSeekbarForDataPopulationChartBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings collects only the one tagged view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.evtevia.skypicker.widget.IntRangeSeekBarNormal rangeSeekBar;

    public WidgetRangeSeekbarForDataPopulationChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates one slot, and the seek bar is placed at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private WidgetRangeSeekbarForDataPopulationChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing is observed.
        super(bindingComponent, root, 0
            );
        this.rangeSeekBar = (com.evtevia.skypicker.widget.IntRangeSeekBarNormal) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.rangeSeekBar.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and the result is true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the markers are applied on the first bind and
        // after each later full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            com.evtevia.skypicker.widget.IntRangeSeekBarNormal.setScaleMarkers(this.rangeSeekBar, com.evtevia.skypicker.widget.RangeSeekBarExponential.ScaleMarkerType.FULL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Supplies the concrete binding for item_sector_summary_segment. Its constructor maps the layout's
 * root view, tags the root with this binding and invalidates everything, so a first binding pass
 * gets scheduled. Callers change state through setSegment or setVariable: each stores the value,
 * sets bit 0 of mDirtyFlags under a lock and requests a rebind. executeBindings later takes and
 * clears the flags under the same lock. hasPendingBindings reports whether any flag is still set.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.BR;
import com.skypicker.main.R;

/**
 * Maps the views of item_sector_summary_segment.xml by their ids and keeps the variables set on it.
 */
public class ItemSectorSummarySegmentBindingImpl extends ItemSectorSummarySegmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No child ids are registered, so mapBindings fills only slot 0, the root.
        sViewsWithIds = new SparseIntArray();
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to bit 0, the only flag
     * this binding uses.
     */
    private long mDirtyFlags = -1L;

    public ItemSectorSummarySegmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A slot count of 1 means the returned array has just the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemSectorSummarySegmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for view mapping, now that it has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind of the same view can find it.
        setRootTag(root);
        // Done last, after every field is assigned, so the scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs, because bit 0 alone covers every variable here.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the setters use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.segment is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.segment == variableId) {
            setSegment((com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual.SectorSummaryVisual.SegmentsSummaryVisual) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setSegment(com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual.SectorSummaryVisual.SegmentsSummaryVisual segment) {
        this.mSegment = segment;
        synchronized (this) {
            // ORs in bit 0, so a flag already pending is kept rather than cleared.
            mDirtyFlags |= 1L;
        }
        // Notifies property observers before the rebind is requested.
        notifyPropertyChanged(BR.segment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock; a setter that runs after
            // this point sets a new flag and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

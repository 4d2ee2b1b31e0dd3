/*
 * Binds a frame that holds one plain view and an included travel detail segment layout to a single
 * segment detail value. Setting that value marks a dirty bit and schedules a rebind.
 * executeBindings then reads the value's hidden state, hands it to the visibility extension for
 * the plain view, and forwards the same value to the nested segment binding before running that
 * binding's own pending work. Invalidation, pending-work checks and the lifecycle owner are all
 * passed down to the nested binding, and a change it reports marks this binding dirty.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

public class WidgetTravelDetailSegmentHiddenBindingImpl extends WidgetTravelDetailSegmentHiddenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root frame, 1 the plain view and 2 the included segment.
        // setIncludes records that the layout included under slot 0 fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"widget_travel_detail_segment"},
            new int[] {2},
            new int[] {R.layout.widget_travel_detail_segment});
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout mboundView0;
    private final android.view.View mboundView1;

    public WidgetTravelDetailSegmentHiddenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the three-slot array described by sIncludes; no
        // view is looked up by id because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetTravelDetailSegmentHiddenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the nested binding, which is observed as local field 0
        // and is cast from slot 2.
        super(bindingComponent, root, 1
            , (com.evtevia.skypicker.databinding.WidgetTravelDetailSegmentBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the nested binding as a child of this one, so its invalidations and rebinds
        // are routed through this binding.
        setContainedBinding(this.travelDetailSegment);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x4 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because executeBindings tests the mask 0x6, which contains
                // it; the nested binding is invalidated separately on the next line.
                mDirtyFlags = 0x4L;
        }
        travelDetailSegment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts even when this binding's own flags are clear.
        if (travelDetailSegment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 83 is accepted; any other id returns false and leaves the state as it
        // was.
        if (83 == variableId) {
            setSegmentDetailVisual((com.draviria.android.search.traveldetail.viewmodel.SegmentDetailVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSegmentDetailVisual(@Nullable com.draviria.android.search.traveldetail.viewmodel.SegmentDetailVisual SegmentDetailVisual) {
        this.mSegmentDetailVisual = SegmentDetailVisual;
        synchronized(this) {
            // 0x2 marks the visual as changed, and the same id 83 is passed to
            // notifyPropertyChanged.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        travelDetailSegment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTravelDetailSegment((com.evtevia.skypicker.databinding.WidgetTravelDetailSegmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTravelDetailSegment(WidgetTravelDetailSegmentBinding TravelDetailSegment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x1, which lies outside the 0x6 mask, so a nested change does not
                    // reapply visibility here; only executeBindingsOn at the end reacts to it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.search.traveldetail.viewmodel.SegmentDetailVisual segmentDetailVisual = mSegmentDetailVisual;
        boolean segmentDetailVisualIsHidden = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null visual leaves isHidden false, and the null visual is still forwarded to
                // the nested binding.
                if (segmentDetailVisual != null) {
                    // read segmentDetailVisual.isHidden
                    segmentDetailVisualIsHidden = segmentDetailVisual.isHidden();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewExtensionsKt.setVisibility(this.mboundView1, segmentDetailVisualIsHidden);
            this.travelDetailSegment.setSegmentDetailVisual(segmentDetailVisual);
        }
        // Runs the nested binding's pending work now, including the visual that was just forwarded
        // to it.
        executeBindingsOn(travelDetailSegment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): travelDetailSegment
        flag 1 (0x2L): segmentDetailVisual
        flag 2 (0x4L): null
    flag mapping end*/
}

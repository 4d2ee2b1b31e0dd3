/*
 * Connects a FrameLayout root, one plain View and an included sector-start layout to a
 * SectorStartVisual. setVisual stores the visual and marks it dirty. executeBindings later reads
 * visual.isHidden, hands that result with the plain View to the shared visibility helper, and
 * forwards the same visual to the included binding before running that binding's own pending work.
 * A three-bit dirty mask records what changed between passes, guarded by synchronizing on this.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach into the included
 * binding, so the two stay in step.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draviria.android.feature.travelitinerary.ui.BR;
import com.draviria.android.feature.travelitinerary.ui.R;

public class WidgetTravelDetailSectorStartHiddenBindingImpl extends WidgetTravelDetailSectorStartHiddenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: the root at index 0, the plain View at 1, and the include at 2,
        // placed under the root from the widget_travel_detail_sector_start layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"widget_travel_detail_sector_start"},
            new int[] {2},
            new int[] {R.layout.widget_travel_detail_sector_start});
        // No views are looked up by id; every slot comes from the layout's binding tags and the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public WidgetTravelDetailSectorStartHiddenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the three-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetTravelDetailSectorStartHiddenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the included binding is the only observed object, watched
        // as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailSectorStartBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the include as contained lets this binding drive its rebinding.
        setContainedBinding(this.travelDetailsSectorStart);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits instead of adding to them. Because 0x4
                // overlaps the 0x6 test in executeBindings, the next pass still rereads the visual
                // and updates both targets.
                mDirtyFlags = 0x4L;
        }
        travelDetailsSectorStart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, even when this binding's own mask is zero.
        if (travelDetailsSectorStart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.visual is accepted. Any other id returns false and leaves state untouched, and a
        // value of the wrong type fails the cast.
        if (BR.visual == variableId) {
            setVisual((com.draviria.android.feature.travelitinerary.ui.visual.SectorStartVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.feature.travelitinerary.ui.visual.SectorStartVisual Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            // Bit 0x2 is the bit that executeBindings tests, through 0x6, to refresh visibility
            // and the include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visual);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        travelDetailsSectorStart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTravelDetailsSectorStart((com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailSectorStartBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTravelDetailsSectorStart(com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailSectorStartBinding TravelDetailsSectorStart, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, and other field ids are ignored. Bit
        // 0x1 alone falls outside the 0x6 test, so such a pass only runs executeBindingsOn for the
        // include.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // The mask is copied and zeroed under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.feature.travelitinerary.ui.visual.SectorStartVisual visual = mVisual;
        boolean visualIsHidden = false;
        boolean visualIsHiddenIsTrueMVisualIsHiddenFalse = false;

        // Example: after only setVisual the flags are 0x2, and 0x2 & 0x6 = 0x2, so this block
        // runs. With only 0x1 set, 0x1 & 0x6 = 0 and the block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null visual leaves visualIsHidden false, and null is still passed on to the
                // include below.
                if (visual != null) {
                    // read visual.isHidden
                    visualIsHidden = visual.isHidden();
                }


                // read visual.isHidden == true
                visualIsHiddenIsTrueMVisualIsHiddenFalse = (visualIsHidden) == (true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.mboundView1, visualIsHiddenIsTrueMVisualIsHiddenFalse);
            this.travelDetailsSectorStart.setVisual(visual);
        }
        // This runs after the include received the visual above, so the include binds with the
        // current value.
        executeBindingsOn(travelDetailsSectorStart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): travelDetailsSectorStart
        flag 1 (0x2L): visual
        flag 2 (0x4L): null
    flag mapping end*/
}

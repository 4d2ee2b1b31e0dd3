/*
 * Binds a SectorStartDetailVisual to a frame layout that holds one plain view and an included
 * sector-start binding. The visual's hidden flag drives that view's visibility, and the same
 * visual is passed on to the included binding. Setting the visual sets a dirty bit and requests a
 * rebind. executeBindings later copies and clears the bits under the object lock and applies the
 * visual when bit 0x2 or 0x4 is set. It then always runs the included binding's pending work.
 * Property changes reported by the included binding set bit 0x1.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.draviria.android.search.traveldetail.viewmodel.SectorStartDetailVisual;
import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

public class WidgetTravelDetailSectorStartHiddenBindingImpl extends  WidgetTravelDetailSectorStartHiddenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout  mboundView0;
    @NonNull
    private final View  mboundView1;
    private long mDirtyFlags = -1L;

    static {
        // Sized for the three bound slots: index 0 (the root) includes the sector-start layout,
        // whose binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0, new String[] { "widget_travel_detail_sector_start"}, new int[] { 2}, new int[] { R.layout.widget_travel_detail_sector_start});
        sViewsWithIds = null;
    }

    public WidgetTravelDetailSectorStartHiddenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a three-element array: 0 the frame, 1 the plain
        // view, 2 the included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WidgetTravelDetailSectorStartHiddenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the included binding, so its change
        // events reach onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
                , (WidgetTravelDetailSectorStartBinding) bindings[2]
                );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as a child of this one before the first invalidateAll
        // reaches it.
        setContainedBinding(this.travelDetailsSectorStart);

        setRootTag(root);
        // Makes sure the first executeBindings pass applies every binding, even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate-all bit and lies outside the flag mapping. Plain
                // assignment is enough because the 0x6 mask in executeBindings includes it.
                mDirtyFlags = 4L;
        }
        // The included binding is invalidated too, so a full refresh reaches its views as well.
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
        if (travelDetailsSectorStart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79: binding id of sectorStartVisual
        if (79 == variableId) {
            setSectorStartVisual((SectorStartDetailVisual) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSectorStartVisual(@Nullable SectorStartDetailVisual sectorStartVisual) {
        this.mSectorStartVisual = sectorStartVisual;
        synchronized(this) {
            // Bit 0x2 marks the visual as changed; the OR keeps any bits already pending.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told that variable id 79 changed.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes the same lifecycle.
        travelDetailsSectorStart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTravelDetailsSectorStart((WidgetTravelDetailSectorStartBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (any property) counts as a change. Other ids return false, and no rebind is
     * requested for them.
     */
    private boolean onChangeTravelDetailsSectorStart(WidgetTravelDetailSectorStartBinding TravelDetailsSectorStart, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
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
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectorStartDetailVisual sectorStartVisual = mSectorStartVisual;
        // sectorStartVisual.hidden
        boolean sectorStartVisual_hidden = false;

        // The mask 0x6 is 0x2|0x4. For example, dirty 0x1 alone skips this block and the one
        // below, so only executeBindingsOn runs, while 0x4 or 0x2 reapplies the visual.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null visual leaves hidden at false.
                if (sectorStartVisual != null) {
                    // read sectorStartVisual.hidden
                    sectorStartVisual_hidden = sectorStartVisual.isHidden();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewExtensionsKt.setVisibility(this.mboundView1, sectorStartVisual_hidden);
            this.travelDetailsSectorStart.setSectorStartVisual(sectorStartVisual);
        }
        // Runs every time, so changes inside the included binding (bit 0x1) are applied even when
        // the visual did not change.
        executeBindingsOn(travelDetailsSectorStart);
    }
        /* flag mapping
            flag 0 (0x1L): travelDetailsSectorStart
            flag 1 (0x2L): sectorStartVisual
        flag mapping end*/
}

/*
 * Turns a SectorEndVisual into view state: a hidden flag for an untyped View, a label from a
 * StringValue and the arrival city text. The constructor maps eight view slots from the inflated
 * tree, clears the binding tags and calls invalidateAll, so a first pass runs even before any
 * visual is set. setVisual stores the visual, sets bit 0 and requests a rebind. executeBindings
 * then takes and clears the dirty bits under the lock and pushes the visual's values, or defaults
 * when it is null, into the views. mDirtyFlags, guarded by synchronized(this), carries the pending
 * work between setter and pass.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.travelitinerary.ui.BR;
import com.draviria.android.feature.travelitinerary.ui.R;

public class WidgetTravelDetailSectorEndBindingImpl extends WidgetTravelDetailSectorEndBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression, mapped to slots 4 to 7; slots 0 to 3 are
        // found through tags on the bound views. Every index must stay below the 8 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sector_guideline_timeline, 4);
        sViewsWithIds.put(R.id.sector_guideline_end, 5);
        sViewsWithIds.put(R.id.sector_end_timeline, 6);
        sViewsWithIds.put(R.id.sector_arrival_city_icon, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * View in slot 3 whose visibility is set from visual.isHidden() on each rebind.
     */
    @NonNull
    private final android.view.View mboundView3;

    public WidgetTravelDetailSectorEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots in all: four tagged views plus four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WidgetTravelDetailSectorEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, e.g. the icon
        // comes from slot 7 and the timeline guideline from slot 4. Both guidelines share a type,
        // so swapping their slots would still cast but bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.draviria.android.feature.travelitinerary.ui.view.DottedLineView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tags on bound views served to locate them in mapBindings and are cleared once
        // the references are held.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.sectorArrivalCityLabel.setTag(null);
        this.sectorArrivalCityText.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial flag value and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; this assignment drops a pending 0x1, but either bit
                // passes the 0x3 test in executeBindings, so no update is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.visual is accepted; any other id returns false and changes nothing. A value of
        // another type fails the cast with ClassCastException.
        if (BR.visual == variableId) {
            setVisual((com.draviria.android.feature.travelitinerary.ui.visual.SectorEndVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisual(@Nullable com.draviria.android.feature.travelitinerary.ui.visual.SectorEndVisual Visual) {
        // Written outside the lock; the dirty bit set next is what makes the following pass read
        // it.
        this.mVisual = Visual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property listeners before the rebind is requested.
        notifyPropertyChanged(BR.visual);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered there is nothing observed, so every call reports false
        // and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step, so a setVisual arriving during the pass sets a
            // fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.draviria.android.feature.travelitinerary.ui.visual.SectorEndVisual visual
        com.draviria.android.feature.travelitinerary.ui.visual.SectorEndVisual visual = mVisual;
        boolean visualIsHidden = false;
        com.draviria.android.shared.utils.StringValue visualArrivalToDestinationLabel = null;
        java.lang.String visualArrivalCity = null;

        // 0x3 covers both the visual bit and the full-rebind bit; e.g. after setVisual the flags
        // are 0x1, and 0x1 & 0x3 = 1, so the values are read. With a null visual the defaults
        // false, null and null are kept.
        if ((dirtyFlags & 0x3L) != 0) {



                if (visual != null) {
                    // read visual.hidden
                    visualIsHidden = visual.isHidden();
                    // read visual.arrivalToDestinationLabel
                    visualArrivalToDestinationLabel = visual.getArrivalToDestinationLabel();
                    // read visual.arrivalCity
                    visualArrivalCity = visual.getArrivalCity();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on either bit, so a null visual still resets the views: visibility gets false
            // and both texts get null.
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.mboundView3, visualIsHidden);
            com.draviria.android.shared.ui.view.databinding.TextViewBindingKt.bindTextViewText(this.sectorArrivalCityLabel, visualArrivalToDestinationLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectorArrivalCityText, visualArrivalCity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Turns a SectorStartVisual into view state for the sector-start row: departure date text, the top
 * timeline's visibility, the no-checked-bags row's visibility and the different-place row's text
 * and visibility. The constructor maps sixteen view slots, clears the binding tags on the seven
 * tagged views and calls invalidateAll so a first pass runs. setVisual stores the visual, sets bit
 * 0 and requests a rebind. executeBindings takes and clears mDirtyFlags under the lock, reads four
 * values from the visual, derives whether a warning exists, then pushes the results to the views.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.travelitinerary.ui.BR;
import com.draviria.android.feature.travelitinerary.ui.R;

public class WidgetTravelDetailSectorStartBindingImpl extends WidgetTravelDetailSectorStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine id-only views at slots 7 to 15; slots 0 to 6 are the tagged, bound views. Every
        // index must stay below the 16 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sector_guideline_timeline, 7);
        sViewsWithIds.put(R.id.sector_guideline_end, 8);
        sViewsWithIds.put(R.id.sector_date_icon, 9);
        sViewsWithIds.put(R.id.sector_timeline_bottom, 10);
        sViewsWithIds.put(R.id.top_space, 11);
        sViewsWithIds.put(R.id.sector_no_checked_bags_icon, 12);
        sViewsWithIds.put(R.id.sector_returning_from_different_place_icon, 13);
        sViewsWithIds.put(R.id.sector_returning_from_different_place_barrier, 14);
        sViewsWithIds.put(R.id.bottom_space, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WidgetTravelDetailSectorStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 7 tagged views plus 9 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WidgetTravelDetailSectorStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are picked out of order, e.g.
        // bottomSpace from 15 and sectorTimelineTop from 2. Both timelines share a type, as do
        // both guidelines, so swapping their slots would still cast but bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.draviria.android.feature.travelitinerary.ui.view.DottedLineView) bindings[10]
            , (com.draviria.android.feature.travelitinerary.ui.view.DottedLineView) bindings[2]
            , (android.widget.Space) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears tags on the root and on exactly the six views that executeBindings writes to.
        this.mboundView0.setTag(null);
        this.sectorDateText.setTag(null);
        this.sectorNoCheckedBagsIconContainer.setTag(null);
        this.sectorNoCheckedBagsLabel.setTag(null);
        this.sectorReturningFromDifferentPlaceIconContainer.setTag(null);
        this.sectorReturningFromDifferentPlaceLabel.setTag(null);
        this.sectorTimelineTop.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 requests a full rebind; the assignment drops a pending bit 0, which the
                // 0x3 test makes harmless.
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
        // Only BR.visual is handled; other ids return false, and a value of another type fails the
        // cast with ClassCastException.
        if (BR.visual == variableId) {
            setVisual((com.draviria.android.feature.travelitinerary.ui.visual.SectorStartVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisual(@Nullable com.draviria.android.feature.travelitinerary.ui.visual.SectorStartVisual Visual) {
        // Written outside the lock; the bit set next makes the following pass read it.
        this.mVisual = Visual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visual);
        // Asks the binding runtime to schedule executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every call returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy then clear under one lock: a setVisual during the pass adds a new bit and gets
            // its own rebind.
            mDirtyFlags = 0;
        }
        // field com.draviria.android.feature.travelitinerary.ui.visual.SectorStartVisual visual
        com.draviria.android.feature.travelitinerary.ui.visual.SectorStartVisual visual = mVisual;
        boolean visualIsWithoutCheckedBaggage = false;
        com.draviria.android.shared.utils.StringValue sectorDifferentPlaceWarning = null;
        boolean sectorDifferentPlaceWarningExists = false;
        java.lang.String visualDepartureDate = null;
        boolean visualIsTripInfoVisible = false;

        // Runs for bit 0 or bit 1; with a null visual the defaults false, null, null and false are
        // kept.
        if ((dirtyFlags & 0x3L) != 0) {



                if (visual != null) {
                    // read visual.withoutCheckedBaggage
                    visualIsWithoutCheckedBaggage = visual.isWithoutCheckedBaggage();
                    // read visual.differentPlaceWarning
                    sectorDifferentPlaceWarning = visual.getDifferentPlaceWarning();
                    // read visual.departureDate
                    visualDepartureDate = visual.getDepartureDate();
                    // read visual.tripInfoVisible
                    visualIsTripInfoVisible = visual.isTripInfoVisible();
                }


                // sectorDifferentPlaceWarningExists ends true only for a non-null warning; e.g. a
                // visual with no warning leaves it false, so the different-place container and
                // label both get false and the label text gets null.
                if (sectorDifferentPlaceWarning != null) {
                    // read (visual.differentPlaceWarning) != null
                    sectorDifferentPlaceWarningExists = (sectorDifferentPlaceWarning) != (null);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The date is a plain String set through the standard TextView adapter; the warning
            // text goes through the shared StringValue adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectorDateText, visualDepartureDate);
            // One boolean drives both views of a row, so a row's icon container and label always
            // get the same visibility value.
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.sectorNoCheckedBagsIconContainer, visualIsWithoutCheckedBaggage);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.sectorNoCheckedBagsLabel, visualIsWithoutCheckedBaggage);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.sectorReturningFromDifferentPlaceIconContainer, sectorDifferentPlaceWarningExists);
            com.draviria.android.shared.ui.view.databinding.TextViewBindingKt.bindTextViewText(this.sectorReturningFromDifferentPlaceLabel, sectorDifferentPlaceWarning);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.sectorReturningFromDifferentPlaceLabel, sectorDifferentPlaceWarningExists);
            // Only the top timeline's visibility is bound; the bottom timeline keeps whatever the
            // layout gives it.
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.sectorTimelineTop, visualIsTripInfoVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Turns a SectorStartDetailVisual into the sector start layout. It covers the departure date text,
 * the no-checked-bags icon and label, the different-place warning icon and label, the alternatives
 * carousel with its icon and label, a spacer below the warnings and the top timeline.
 * setSectorStartVisual marks bit 0x1L and queues a rebind. executeBindings then snapshots the
 * bits, reads six properties of the visual, derives four visibility flags and writes every view in
 * one block. The spacer's flag is the only derived value that combines two inputs.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class WidgetTravelDetailSectorStartBindingImpl extends WidgetTravelDetailSectorStartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 16 are the views found by id only: the guidelines, date icon, bottom
        // timeline and two barriers. Slots 0 to 10 are tag-located, and each slot must agree with
        // the cast at that index in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sector_guideline_timeline, 11);
        sViewsWithIds.put(R.id.sector_guideline_end, 12);
        sViewsWithIds.put(R.id.sector_date_icon, 13);
        sViewsWithIds.put(R.id.sector_timeline_bottom, 14);
        sViewsWithIds.put(R.id.additional_vertical_barrier, 15);
        sViewsWithIds.put(R.id.sector_warnings_bottom_barrier, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WidgetTravelDetailSectorStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are used, with indexes 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WidgetTravelDetailSectorStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example, the
        // first argument is the barrier in slot 15, and the date text comes from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.draviria.android.search.traveldetail.widget.SectorAlternativesCarouselView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Space) bindings[7]
            , (com.evtevia.skypicker.widget.DottedLineView) bindings[14]
            , (com.evtevia.skypicker.widget.DottedLineView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectorDateText.setTag(null);
        this.sectorNoCheckedBagsIcon.setTag(null);
        this.sectorNoCheckedBagsLabel.setTag(null);
        this.sectorReturningFromDifferentPlaceIcon.setTag(null);
        this.sectorReturningFromDifferentPlaceLabel.setTag(null);
        this.sectorSelectDepartureTimeCarousel.setTag(null);
        this.sectorSelectDepartureTimeIcon.setTag(null);
        this.sectorSelectDepartureTimeLabel.setTag(null);
        this.sectorStartSpaceBelowWarning.setTag(null);
        this.sectorTimelineTop.setTag(null);
        // Tying the root to this binding and then invalidating everything queues the first full
        // pass before any visual is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L lies inside the 0x3L mask, so every view is rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 79 is accepted, and any other id returns false without changing state.
        if (79 == variableId) {
            setSectorStartVisual((com.draviria.android.search.traveldetail.viewmodel.SectorStartDetailVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectorStartVisual(@Nullable com.draviria.android.search.traveldetail.viewmodel.SectorStartDetailVisual SectorStartVisual) {
        this.mSectorStartVisual = SectorStartVisual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about id 79 now, while the views change only in the later executeBindings
        // pass.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so a setter racing this pass sets
        // fresh bits and queues another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean sectorStartVisualIsTripInfoVisible = false;
        boolean sectorStartSpaceBelowWarningVisible = false;
        java.lang.String sectorStartVisualGetDepartureFromDifferentPlaceWarning = null;
        boolean sectorStartVisualWithoutCheckedBaggage = false;
        boolean sectorStartVisualAlternativesVisible = false;
        java.util.List<com.draviria.android.search.traveldetail.viewmodel.SectorStartDetailVisual.AlternativeSector> sectorStartVisualAlternatives = null;
        com.draviria.android.search.traveldetail.viewmodel.SectorStartDetailVisual sectorStartVisual = mSectorStartVisual;
        java.lang.String sectorStartVisualGetSelectDepartureTimeLabel = null;
        java.lang.String sectorStartVisualGetDepartureDate = null;
        boolean sectorStartVisualAlternativesEmpty = false;
        boolean sectorStartVisualDepartureFromDifferentPlaceWarningEmpty = false;
        boolean sectorStartVisualDepartureFromDifferentPlaceWarningVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null visual leaves the strings and the list null, and it leaves all three
                // booleans read from the visual false.
                if (sectorStartVisual != null) {
                    // read sectorStartVisual.isTripInfoVisible()
                    sectorStartVisualIsTripInfoVisible = sectorStartVisual.isTripInfoVisible();
                    // read sectorStartVisual.alternatives
                    sectorStartVisualAlternatives = sectorStartVisual.getAlternatives();
                    // read sectorStartVisual.departureFromDifferentPlaceWarning
                    sectorStartVisualGetDepartureFromDifferentPlaceWarning = sectorStartVisual.getDepartureFromDifferentPlaceWarning();
                    // read sectorStartVisual.withoutCheckedBaggage
                    sectorStartVisualWithoutCheckedBaggage = sectorStartVisual.isWithoutCheckedBaggage();
                    // read sectorStartVisual.selectDepartureTimeLabel
                    sectorStartVisualGetSelectDepartureTimeLabel = sectorStartVisual.getSelectDepartureTimeLabel();
                    // read sectorStartVisual.departureDate
                    sectorStartVisualGetDepartureDate = sectorStartVisual.getDepartureDate();
                }


                // Null alternatives leave AlternativesEmpty false, which the negation below turns
                // into visible. For example, visual null gives alternatives null, and the
                // carousel, icon and label flag becomes true. Only a non-null empty list yields
                // false.
                if (sectorStartVisualAlternatives != null) {
                    // read sectorStartVisual.alternatives.isEmpty()
                    sectorStartVisualAlternativesEmpty = sectorStartVisualAlternatives.isEmpty();
                }


                // The warning follows the same rule: a null warning ends up visible, and only an
                // empty string hides the icon and label.
                if (sectorStartVisualGetDepartureFromDifferentPlaceWarning != null) {
                    // read sectorStartVisual.departureFromDifferentPlaceWarning.isEmpty()
                    sectorStartVisualDepartureFromDifferentPlaceWarningEmpty = sectorStartVisualGetDepartureFromDifferentPlaceWarning.isEmpty();
                }


                // read !sectorStartVisual.alternatives.isEmpty()
                sectorStartVisualAlternativesVisible = !sectorStartVisualAlternativesEmpty;
                // read !sectorStartVisual.departureFromDifferentPlaceWarning.isEmpty()
                sectorStartVisualDepartureFromDifferentPlaceWarningVisible = !sectorStartVisualDepartureFromDifferentPlaceWarningEmpty;
                // The warning outcome is recorded in the local copy as 0x8L when visible and 0x4L
                // otherwise, matching the flag mapping below. The view writes that follow test
                // only 0x3L.
                if((dirtyFlags & 0x3L) != 0) {
                    if(sectorStartVisualDepartureFromDifferentPlaceWarningVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // The spacer shows whenever the warning row is visible and otherwise follows the baggage
        // flag. A non-empty warning gives true. An empty warning with withoutCheckedBaggage false
        // gives false. An empty warning with it true gives true.
        if ((dirtyFlags & 0x3L) != 0) {
                // read !sectorStartVisual.departureFromDifferentPlaceWarning.isEmpty() ? true : sectorStartVisual.withoutCheckedBaggage
                sectorStartSpaceBelowWarningVisible = ((sectorStartVisualDepartureFromDifferentPlaceWarningVisible) ? (true) : (sectorStartVisualWithoutCheckedBaggage));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectorDateText, sectorStartVisualGetDepartureDate);
            // The icon and label share the baggage flag, so they always switch together.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.sectorNoCheckedBagsIcon, sectorStartVisualWithoutCheckedBaggage);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.sectorNoCheckedBagsLabel, sectorStartVisualWithoutCheckedBaggage);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.sectorReturningFromDifferentPlaceIcon, sectorStartVisualDepartureFromDifferentPlaceWarningVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectorReturningFromDifferentPlaceLabel, sectorStartVisualGetDepartureFromDifferentPlaceWarning);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.sectorReturningFromDifferentPlaceLabel, sectorStartVisualDepartureFromDifferentPlaceWarningVisible);
            // The visibility is set before the list reaches setAlternatives, and that list may be
            // null at this point.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.sectorSelectDepartureTimeCarousel, sectorStartVisualAlternativesVisible);
            com.draviria.android.search.traveldetail.widget.SectorAlternativesCarouselViewKt.setAlternatives(this.sectorSelectDepartureTimeCarousel, sectorStartVisualAlternatives);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.sectorSelectDepartureTimeIcon, sectorStartVisualAlternativesVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectorSelectDepartureTimeLabel, sectorStartVisualGetSelectDepartureTimeLabel);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.sectorSelectDepartureTimeLabel, sectorStartVisualAlternativesVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.sectorStartSpaceBelowWarning, sectorStartSpaceBelowWarningVisible);
            // The top timeline follows isTripInfoVisible alone.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.sectorTimelineTop, sectorStartVisualIsTripInfoVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectorStartVisual
        flag 1 (0x2L): null
        flag 2 (0x4L): !sectorStartVisual.departureFromDifferentPlaceWarning.isEmpty() is false
        flag 3 (0x8L): !sectorStartVisual.departureFromDifferentPlaceWarning.isEmpty() is true
    flag mapping end*/
}

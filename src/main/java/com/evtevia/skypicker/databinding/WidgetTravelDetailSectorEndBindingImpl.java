/*
 * Binds a SectorEndDetailVisual onto the end-of-sector layout. It fills in the arrival label, the
 * arrival city and the returning-to-different-place warning text, and it sets the visibility of a
 * warning icon, the warning label and one further view. Setting the visual through setVariable or
 * setSectorEndVisual records a dirty bit under the instance lock and asks for a rebind.
 * executeBindings later snapshots and clears those bits, reads each property of the visual once
 * and pushes all values to the views. mDirtyFlags is the state shared between the setter side and
 * the binding pass, so both sides read and write it inside synchronized blocks.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class WidgetTravelDetailSectorEndBindingImpl extends WidgetTravelDetailSectorEndBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by resource id get binding slots 6 to 9, and slots 0 to 5 hold the
        // tag-located views. These slot numbers must agree with the bindings[] indexes cast in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sector_guideline_timeline, 6);
        sViewsWithIds.put(R.id.sector_guideline_end, 7);
        sViewsWithIds.put(R.id.sector_end_timeline, 8);
        sViewsWithIds.put(R.id.sector_arrival_city_icon, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView5;

    public WidgetTravelDetailSectorEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, one slot for each index 0 to 9 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WidgetTravelDetailSectorEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.evtevia.skypicker.widget.DottedLineView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag was only needed to locate this view during mapBindings, so it is cleared once
        // the reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.sectorArrivalCityLabel.setTag(null);
        this.sectorArrivalCityText.setTag(null);
        this.sectorEndReturningToDifferentPlaceLabel.setTag(null);
        // The root tag links the root view to this binding. invalidateAll then queues the first
        // full pass, so the views are written even before any visual is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidate-all bit, and it falls inside the 0x3L mask tested in
                // executeBindings. As a result, every view is rewritten even if no visual was ever
                // set.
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
        // Only id 78 is accepted. Any other id leaves the binding untouched and returns false, so
        // a caller can tell the variable does not belong to this layout.
        if (78 == variableId) {
            setSectorEndVisual((com.draviria.android.search.traveldetail.viewmodel.SectorEndDetailVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectorEndVisual(@Nullable com.draviria.android.search.traveldetail.viewmodel.SectorEndDetailVisual SectorEndVisual) {
        this.mSectorEndVisual = SectorEndVisual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about id 78 before the rebind is queued. The views
        // themselves change only in the later executeBindings pass.
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are registered and
        // this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectorEndVisualGetReturningToDifferentPlaceWarning = null;
        boolean sectorEndVisualReturningToDifferentPlaceWarningEmpty = false;
        java.lang.String sectorEndVisualGetArrivingToDestinationLabel = null;
        java.lang.String sectorEndVisualGetArrivalCity = null;
        boolean sectorEndVisualReturningToDifferentPlaceWarningIsEmpty = false;
        com.draviria.android.search.traveldetail.viewmodel.SectorEndDetailVisual sectorEndVisual = mSectorEndVisual;
        boolean sectorEndVisualIsHidden = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null visual every string stays null and isHidden stays false.
                if (sectorEndVisual != null) {
                    // read sectorEndVisual.arrivingToDestinationLabel
                    sectorEndVisualGetArrivingToDestinationLabel = sectorEndVisual.getArrivingToDestinationLabel();
                    // read sectorEndVisual.isHidden()
                    sectorEndVisualIsHidden = sectorEndVisual.isHidden();
                    // read sectorEndVisual.returningToDifferentPlaceWarning
                    sectorEndVisualGetReturningToDifferentPlaceWarning = sectorEndVisual.getReturningToDifferentPlaceWarning();
                    // read sectorEndVisual.arrivalCity
                    sectorEndVisualGetArrivalCity = sectorEndVisual.getArrivalCity();
                }


                if (sectorEndVisualGetReturningToDifferentPlaceWarning != null) {
                    // read sectorEndVisual.returningToDifferentPlaceWarning.isEmpty()
                    sectorEndVisualReturningToDifferentPlaceWarningIsEmpty = sectorEndVisualGetReturningToDifferentPlaceWarning.isEmpty();
                }


                // read !sectorEndVisual.returningToDifferentPlaceWarning.isEmpty()
                sectorEndVisualReturningToDifferentPlaceWarningEmpty = !sectorEndVisualReturningToDifferentPlaceWarningIsEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon and the warning label below receive the same flag, so they switch together.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView1, sectorEndVisualReturningToDifferentPlaceWarningEmpty);
            // This view's visibility helper receives isHidden unchanged.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView5, sectorEndVisualIsHidden);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectorArrivalCityLabel, sectorEndVisualGetArrivingToDestinationLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectorArrivalCityText, sectorEndVisualGetArrivalCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectorEndReturningToDifferentPlaceLabel, sectorEndVisualGetReturningToDifferentPlaceWarning);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.sectorEndReturningToDifferentPlaceLabel, sectorEndVisualReturningToDifferentPlaceWarningEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectorEndVisual
        flag 1 (0x2L): null
    flag mapping end*/
}

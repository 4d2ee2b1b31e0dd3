/*
 * Binds one SectorVisual model to the nineteen views of a travel result sector row, whose layout
 * may have several root views. Setting the model or calling invalidateAll sets bits in a shared
 * dirty-flag word under a lock and asks for a rebind. executeBindings later takes and clears those
 * bits, reads every getter of the model once, and pushes texts and visibility flags to the views.
 * Either low dirty bit causes every bound view to be written again. No observable fields are
 * watched, so a change inside the model reaches the views only when the model is set again or
 * everything is invalidated.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draviria.android.search.travelresults.viewmodel.SectorVisual;

public class WidgetTravelResultSectorBindingImpl extends WidgetTravelResultSectorBinding  {

    /**
     * Both lookup tables are null, so mapBindings gets no included layouts and no id-to-slot table
     * for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Public entry that takes an array of roots; mapBindings walks all of them and fills a 19-slot
     * array, one slot per bound view, which the private constructor then unpacks.
     */
    public WidgetTravelResultSectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private WidgetTravelResultSectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The casts are passed by position, so their order must follow the base constructor's
        // parameter order rather than the slot numbers. The 0 is the local field count, which fits
        // onFieldChange never having anything to watch.
        super(bindingComponent, root[0], 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.evtevia.skypicker.widget.TimelineView) bindings[11]
            , (com.evtevia.skypicker.widget.TimelineView) bindings[10]
            , (com.draviria.android.search.travelresults.widget.TravelResultSectorTransportLayout) bindings[13]
            );
        // Each view's tag is cleared once the views are held in fields, and each view starts from
        // a null tag after construction.
        this.arrivalDate.setTag(null);
        this.arrivalPlace.setTag(null);
        this.arrivalPlaceDetail.setTag(null);
        this.arrivalTime.setTag(null);
        this.date.setTag(null);
        this.departureDate.setTag(null);
        this.departurePlace.setTag(null);
        this.departurePlaceDetail.setTag(null);
        this.departureTime.setTag(null);
        this.duration.setTag(null);
        this.guidelineArrival.setTag(null);
        this.guidelineDeparture.setTag(null);
        this.guidelineEnd.setTag(null);
        this.guidelinePlace.setTag(null);
        this.guidelineStart.setTag(null);
        this.routeGuideTimeline.setTag(null);
        this.timelineLocked.setTag(null);
        this.timelineUnlocked.setTag(null);
        this.transportTypeGroup.setTag(null);
        // setRootTag links the roots back to this binding, and invalidateAll then schedules the
        // first bind with everything dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x2 rather than adding to them. Any bit in the
                // 0x3 mask makes executeBindings write every view, so earlier bits need not be
                // kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 81 is accepted. For any other id the binding is left unchanged and
        // false is returned.
        if (81 == variableId) {
            setSectorVisual((SectorVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectorVisual(@Nullable SectorVisual SectorVisual) {
        // The model is stored before the dirty bit is set under the lock, so a bind pass that sees
        // 0x1 also reads this model. Null is allowed: it binds as empty texts with most views
        // hidden.
        this.mSectorVisual = SectorVisual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified under the same id 81 before the rebind is
        // requested.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so there is never a change to report and the
        // result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs while the views
            // are being written sets its bit again and requests another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentModelVar.arrivalDate
        java.lang.String currentModelVarArrivalDate = null;
        // field currentModelVar.departurePlaceDetail
        java.lang.String currentModelVarDeparturePlaceDetail = null;
        // True when the model or its departurePlaceDetail is null; it picks the empty-string text
        // further down.
        boolean currentModelVarIsNullCurrentModelVarDeparturePlaceDetail = false;
        // field currentModelVar.departureDate
        java.lang.String currentModelVarDepartureDate = null;
        // field currentModelVar.isArrivalDateVisible
        boolean currentModelVarIsArrivalDateVisible = false;
        // field currentModelVar.arrivalPlaceDetail
        java.lang.String currentModelVarArrivalPlaceDetail = null;
        boolean currentModelVarIsNullCurrentModelVarArrivalPlaceDetail = false;
        // field currentModelVar.duration
        java.lang.String currentModelVarDuration = null;
        // field currentModelVar.arrivalPlace
        java.lang.CharSequence currentModelVarArrivalPlace = null;
        // negation of currentModelVar.isArrivalDateVisible
        boolean currentModelVarIsArrivalDateGone = false;
        // field currentModelVar.departurePlace
        java.lang.CharSequence currentModelVarDeparturePlace = null;
        // field currentModelVar.arrivalTime
        java.lang.String currentModelVarArrivalTime = null;
        // field currentModelVar.isUnlockedTimelineVisible
        boolean currentModelVarIsUnlockedTimelineVisible = false;
        // field currentModelVar.departureTime
        java.lang.String currentModelVarDepartureTime = null;
        // field currentModelVar.isLockedTimelineVisible
        boolean currentModelVarIsLockedTimelineVisible = false;

        // The model is read once into a local, so every getter below comes from the same object
        // even if setSectorVisual runs meanwhile.
        SectorVisual currentModelVar = mSectorVisual;

        // Holds whether departurePlaceDetail is non-null and drives that view's visibility. The
        // arrival detail uses the negation of its own null flag instead.
        boolean fieldIsNullFlagCurrentModelVar = false;
        // The 0x3 mask covers both the model bit and the invalidate-all bit, so either one
        // recomputes every value. With a null model, all locals keep their defaults of null and
        // false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (currentModelVar != null) {
                    // read currentModelVar.arrivalDate
                    currentModelVarArrivalDate = currentModelVar.getArrivalDate();
                    // read currentModelVar.departurePlaceDetail
                    currentModelVarDeparturePlaceDetail = currentModelVar.getDeparturePlaceDetail();
                    // read currentModelVar.departureDate
                    currentModelVarDepartureDate = currentModelVar.getDepartureDate();
                    // read currentModelVar.arrivalPlaceDetail
                    currentModelVarArrivalPlaceDetail = currentModelVar.getArrivalPlaceDetail();
                    // read currentModelVar.duration
                    currentModelVarDuration = currentModelVar.getDuration();
                    // read currentModelVar.arrivalPlace
                    currentModelVarArrivalPlace = currentModelVar.getArrivalPlace();
                    // read currentModelVar.isArrivalDateVisible
                    currentModelVarIsArrivalDateVisible = currentModelVar.isArrivalDateVisible();
                    // read currentModelVar.departurePlace
                    currentModelVarDeparturePlace = currentModelVar.getDeparturePlace();
                    // read currentModelVar.arrivalTime
                    currentModelVarArrivalTime = currentModelVar.getArrivalTime();
                    // read currentModelVar.isUnlockedTimelineVisible
                    currentModelVarIsUnlockedTimelineVisible = currentModelVar.isUnlockedTimelineVisible();
                    // read currentModelVar.departureTime
                    currentModelVarDepartureTime = currentModelVar.getDepartureTime();
                    // read currentModelVar.isLockedTimelineVisible
                    currentModelVarIsLockedTimelineVisible = currentModelVar.isLockedTimelineVisible();
                }


                // The null checks run after the guarded reads, so a null model counts as both
                // place details being null.
                currentModelVarIsNullCurrentModelVarDeparturePlaceDetail = (currentModelVarDeparturePlaceDetail) == (null);
                fieldIsNullFlagCurrentModelVar = (null) != (currentModelVarDeparturePlaceDetail);
                currentModelVarIsNullCurrentModelVarArrivalPlaceDetail = (currentModelVarArrivalPlaceDetail) == (null);
                // This inverse flag controls the combined date view, which is visible only when
                // the separate departure and arrival dates are not.
                currentModelVarIsArrivalDateGone = !currentModelVarIsArrivalDateVisible;
            // These bits go only into the local copy and record which branch of each null check
            // holds, as listed in the flag mapping. They are never written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(currentModelVarIsNullCurrentModelVarDeparturePlaceDetail) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(currentModelVarIsNullCurrentModelVarArrivalPlaceDetail) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
    }
        // Holds the text for the departure detail view: the empty string when the model's value is
        // null, otherwise the value itself. The next local does the same for arrival.
        java.lang.String currentModelVarIsNullCurrentModelVarDeparturePlaceDetailJavaLangStringEMPTYCoreTextViewBindingsGetSpannedCurrentModelVarDeparturePlaceDetailNoCurTranslation = null;
        java.lang.String currentModelVarIsNullCurrentModelVarArrivalPlaceDetailJavaLangStringEMPTYCoreTextViewBindingsGetSpannedCurrentModelVarArrivalPlaceDetailNoCurTranslation = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a null departurePlaceDetail gives the text "" with visibility false. A
            // value such as "Terminal 2" is shown as is, with visibility true.
            if (currentModelVarIsNullCurrentModelVarDeparturePlaceDetail) {
                currentModelVarIsNullCurrentModelVarDeparturePlaceDetailJavaLangStringEMPTYCoreTextViewBindingsGetSpannedCurrentModelVarDeparturePlaceDetailNoCurTranslation = "";
            }
            else {
                currentModelVarIsNullCurrentModelVarDeparturePlaceDetailJavaLangStringEMPTYCoreTextViewBindingsGetSpannedCurrentModelVarDeparturePlaceDetailNoCurTranslation = currentModelVarDeparturePlaceDetail;
            }
            if (currentModelVarIsNullCurrentModelVarArrivalPlaceDetail) {
                currentModelVarIsNullCurrentModelVarArrivalPlaceDetailJavaLangStringEMPTYCoreTextViewBindingsGetSpannedCurrentModelVarArrivalPlaceDetailNoCurTranslation = "";
            }
            else {
                currentModelVarIsNullCurrentModelVarArrivalPlaceDetailJavaLangStringEMPTYCoreTextViewBindingsGetSpannedCurrentModelVarArrivalPlaceDetailNoCurTranslation = currentModelVarArrivalPlaceDetail;
            }
        }
        // Every bound text and visibility is written on each pass. The guidelines,
        // routeGuideTimeline and transportTypeGroup receive no values in this method.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalDate, currentModelVarArrivalDate);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.arrivalDate, currentModelVarIsArrivalDateVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalPlace, currentModelVarArrivalPlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalPlaceDetail, currentModelVarIsNullCurrentModelVarArrivalPlaceDetailJavaLangStringEMPTYCoreTextViewBindingsGetSpannedCurrentModelVarArrivalPlaceDetailNoCurTranslation);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.arrivalPlaceDetail, !currentModelVarIsNullCurrentModelVarArrivalPlaceDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalTime, currentModelVarArrivalTime);
            // date and departureDate both show the departure date. When isArrivalDateVisible is
            // true, departureDate and arrivalDate are visible and date is not. When it is false,
            // only date is visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, currentModelVarDepartureDate);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.date, currentModelVarIsArrivalDateGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureDate, currentModelVarDepartureDate);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.departureDate, currentModelVarIsArrivalDateVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departurePlace, currentModelVarDeparturePlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departurePlaceDetail, currentModelVarIsNullCurrentModelVarDeparturePlaceDetailJavaLangStringEMPTYCoreTextViewBindingsGetSpannedCurrentModelVarDeparturePlaceDetailNoCurTranslation);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.departurePlaceDetail, fieldIsNullFlagCurrentModelVar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureTime, currentModelVarDepartureTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, currentModelVarDuration);
            // The locked and unlocked timelines take separate flags, so the model alone decides
            // whether one, both or neither is visible.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.timelineLocked, currentModelVarIsLockedTimelineVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.timelineUnlocked, currentModelVarIsUnlockedTimelineVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectorVisual
        flag 1 (0x2L): null
        flag 2 (0x4L): sectorVisual.departurePlaceDetail != null
        flag 3 (0x8L): sectorVisual.departurePlaceDetail == null
        flag 4 (0x10L): sectorVisual.arrivalPlaceDetail != null
        flag 5 (0x20L): sectorVisual.arrivalPlaceDetail == null
    flag mapping end*/
}

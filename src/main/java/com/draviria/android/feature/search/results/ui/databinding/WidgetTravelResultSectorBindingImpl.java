/*
 * Pushes one SectorVisual onto the views of a travel-result sector row: departure and arrival
 * times, places, optional place details, dates and codes, a shared date, and the locked and
 * unlocked timelines. The constructor maps the layout's views into a 17-slot array, hands them to
 * the parent binding, and schedules a first pass through invalidateAll. setSectorVisual and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads every value from the model, and writes all views
 * in one pass. No field is observed, so changes inside a SectorVisual reach the views only when it
 * is set again or invalidateAll runs.
 */
package com.draviria.android.feature.search.results.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draviria.android.feature.search.results.ui.BR;
import com.draviria.android.feature.search.results.ui.R;
import com.draviria.android.feature.search.results.ui.visual.model.SectorVisual;
import com.draviria.android.feature.search.results.ui.widget.TimelineView;
import com.draviria.android.feature.search.results.ui.widget.TravelResultSectorTransportLayout;
import com.draviria.android.shared.ui.view.databinding.ViewBindingKt;

public class WidgetTravelResultSectorBindingImpl extends WidgetTravelResultSectorBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views carry an ID but no binding expression and get the fixed slots 14 to 16; the
        // lower slots hold the root and the views that have expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeline_barrier, 14);
        sViewsWithIds.put(R.id.guideline_timeline, 15);
        sViewsWithIds.put(R.id.transport_type_group, 16);
    }
    /**
     * Bit 0x1 means sectorVisual changed and bit 0x2 means full invalidation. Starting at -1 sets
     * every bit, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public WidgetTravelResultSectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // 17 is the slot count, covering indices 0 through 16 as read by the private constructor
        // below.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 17, sIncludes, sViewsWithIds));
    }
    private WidgetTravelResultSectorBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Slot order follows the parent constructor's parameters, not the layout's view order.
        // Slot 0 is the ConstraintLayout stored as sectorLayout. The 0 is the local field count,
        // since no observable fields are tracked.
        super(bindingComponent, views[0], 0
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (Guideline) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (Barrier) bindings[14]
            , (TimelineView) bindings[7]
            , (TimelineView) bindings[6]
            , (TravelResultSectorTransportLayout) bindings[16]
            );
        // Clears the tags that identified the bound views during mapping, leaving the view tags
        // free after binding setup.
        this.arrivalCode.setTag(null);
        this.arrivalDate.setTag(null);
        this.arrivalPlace.setTag(null);
        this.arrivalPlaceDetail.setTag(null);
        this.arrivalTime.setTag(null);
        this.date.setTag(null);
        this.departureCode.setTag(null);
        this.departureDate.setTag(null);
        this.departurePlace.setTag(null);
        this.departurePlaceDetail.setTag(null);
        this.departureTime.setTag(null);
        this.sectorLayout.setTag(null);
        this.timelineLocked.setTag(null);
        this.timelineUnlocked.setTag(null);
        // Links this binding to its root views so it can be looked up from them.
        setRootTag(views);
        // Schedules the first bind; without it the views keep their layout defaults until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced. 0x2 alone
                // already passes the 0x3 test in executeBindings, so every view is rewritten
                // either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the sectorVisual id is handled. A non-SectorVisual value for it throws
        // ClassCastException at the cast, and any other id returns false with no change.
        if (BR.sectorVisual == variableId) {
            setSectorVisual((SectorVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectorVisual(@Nullable SectorVisual SectorVisual) {
        // Null is accepted. executeBindings then clears all texts, passes false to every
        // visibility binding and colors both codes with orbit_text_primary.
        this.mSectorVisual = SectorVisual;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll; for example, invalidateAll followed
            // by setSectorVisual leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the property changed before the rebind is queued.
        notifyPropertyChanged(BR.sectorVisual);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter running while views are
        // written marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectorVisualSameDate = null;
        // Reads the model once into a local, so a setSectorVisual call mid-pass cannot mix two
        // models in one pass.
        SectorVisual sectorVisual = mSectorVisual;
        java.lang.String arrivalCodeCode = null;
        boolean arrivalCodeCodeVisible = false;
        java.lang.String arrivalDateDate = null;
        boolean sectorVisualLockedTimelineVisible = false;
        boolean arrivalApplyCodeTint = false;
        java.lang.String arrivalPlacePlace = null;
        boolean arrivalPlaceDetailPlaceDetailVisible = false;
        boolean departureCodeCodeVisible = false;
        int departureApplyCodeTintColorOrbitInkLightColorOrbitTextPrimary = 0;
        int arrivalApplyCodeTintColorOrbitInkLightColorOrbitTextPrimary = 0;
        boolean arrivalDateDateVisible = false;
        java.lang.CharSequence arrivalTimeTime = null;
        boolean sectorVisualSameDateVisible = false;
        SectorVisual.DirectionData arrival = null;
        boolean sectorVisualUnlockedTimelineVisible = false;
        SectorVisual.DirectionData departure = null;
        java.lang.CharSequence arrivalPlaceDetailPlaceDetail = null;
        java.lang.String departureCodeCode = null;
        java.lang.String departurePlacePlace = null;
        java.lang.CharSequence departurePlaceDetailPlaceDetail = null;
        boolean departureDepartureDateVisible = false;
        java.lang.String departureDepartureDate = null;
        java.lang.CharSequence departureTimeTime = null;
        boolean departureApplyCodeTint = false;
        boolean departurePlaceDetailPlaceDetailVisible = false;

        // Both bits lead to the same work: every value is recomputed whether the model changed
        // (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                    // A null model leaves every local at its default, meaning null texts and false
                    // flags.
                    if (sectorVisual != null) {
                        // read sectorVisual.unlockedTimelineVisible
                        sectorVisualUnlockedTimelineVisible = sectorVisual.isUnlockedTimelineVisible();
                        // read sectorVisual.sameDate
                        sectorVisualSameDate = sectorVisual.getSameDate();
                        // read sectorVisual.lockedTimelineVisible
                        sectorVisualLockedTimelineVisible = sectorVisual.isLockedTimelineVisible();
                        // read sectorVisual.arrival
                        arrival = sectorVisual.getArrival();
                        // read sectorVisual.departure
                        departure = sectorVisual.getDeparture();
                    }

                    // read sectorVisual.sameDate != null
                    sectorVisualSameDateVisible = (sectorVisualSameDate) != (null);

                // A null arrival leaves its texts null and applyCodeTint false, as with a null
                // model.
                if (arrival != null) {
                    // read sectorVisual.arrival.code
                    arrivalCodeCode = arrival.getCode();
                    // read sectorVisual.arrival.place
                    arrivalPlacePlace = arrival.getPlace();
                    // read sectorVisual.arrival.date
                    arrivalDateDate = arrival.getDate();
                    // read sectorVisual.arrival.time
                    arrivalTimeTime = arrival.getTime();
                    // read sectorVisual.arrival.applyCodeTint
                    arrivalApplyCodeTint = arrival.getApplyCodeTint();
                    // read sectorVisual.arrival.placeDetail
                    arrivalPlaceDetailPlaceDetail = arrival.getPlaceDetail();
                }
                    // Notes the arrival tint branch in the local flag copy, 0x8 when tinted and
                    // 0x4 otherwise. These bits stay in the local and are never written back to
                    // mDirtyFlags.
                    if((dirtyFlags & 0x3L) != 0) {
                        if(arrivalApplyCodeTint) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }

                // A null departure gets the same defaults as a null arrival.
                if (departure != null) {
                    // read sectorVisual.departure.place
                    departurePlacePlace = departure.getPlace();
                    // read sectorVisual.departure.date
                    departureDepartureDate = departure.getDate();
                    // read sectorVisual.departure.placeDetail
                    departurePlaceDetailPlaceDetail = departure.getPlaceDetail();
                    // read sectorVisual.departure.code
                    departureCodeCode = departure.getCode();
                    // read sectorVisual.departure.time
                    departureTimeTime = departure.getTime();
                    // read sectorVisual.departure.applyCodeTint
                    departureApplyCodeTint = departure.getApplyCodeTint();
                }
                    // The departure tint branch is recorded the same way, with 0x20 and 0x10.
                    if((dirtyFlags & 0x3L) != 0) {
                        if(departureApplyCodeTint) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // read sectorVisual.arrival.code != null
                    arrivalCodeCodeVisible = (arrivalCodeCode) != (null);
                    // read sectorVisual.arrival.date != null
                    arrivalDateDateVisible = (arrivalDateDate) != (null);
                    // read sectorVisual.arrival.applyCodeTint ? @color/orbit_ink_light : @color/orbit_text_primary
                    arrivalApplyCodeTintColorOrbitInkLightColorOrbitTextPrimary = ((arrivalApplyCodeTint) ? (getColorFromResource(arrivalCode, com.draviria.android.orbit.R.color.orbit_ink_light)) : (getColorFromResource(arrivalCode, com.draviria.android.orbit.R.color.orbit_text_primary)));
                    // read sectorVisual.arrival.placeDetail != null
                    arrivalPlaceDetailPlaceDetailVisible = (arrivalPlaceDetailPlaceDetail) != (null);
                    // read sectorVisual.departure.date != null
                    departureDepartureDateVisible = (departureDepartureDate) != (null);
                    // read sectorVisual.departure.placeDetail != null
                    departurePlaceDetailPlaceDetailVisible = (departurePlaceDetailPlaceDetail) != (null);
                    // read sectorVisual.departure.code != null
                    departureCodeCodeVisible = (departureCodeCode) != (null);
                    // read sectorVisual.departure.applyCodeTint ? @color/orbit_ink_light : @color/orbit_text_primary
                    departureApplyCodeTintColorOrbitInkLightColorOrbitTextPrimary = ((departureApplyCodeTint) ? (getColorFromResource(departureCode, com.draviria.android.orbit.R.color.orbit_ink_light)) : (getColorFromResource(departureCode, com.draviria.android.orbit.R.color.orbit_text_primary)));
        }
        // Writes every view on each pass, without comparing against old values. For example, a
        // model whose arrival date is null but departure date is set fills departureDate and
        // passes false for arrivalDate.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.arrivalCode, arrivalCodeCode);
            // The color is resolved from arrivalCode's context: orbit_ink_light when applyCodeTint
            // is true, orbit_text_primary otherwise.
            this.arrivalCode.setTextColor(arrivalApplyCodeTintColorOrbitInkLightColorOrbitTextPrimary);
            ViewBindingKt.bindViewVisibility(this.arrivalCode, arrivalCodeCodeVisible);
            TextViewBindingAdapter.setText(this.arrivalDate, arrivalDateDate);
            ViewBindingKt.bindViewVisibility(this.arrivalDate, arrivalDateDateVisible);
            // Place and time have no visibility binding, so a null value only empties the text.
            TextViewBindingAdapter.setText(this.arrivalPlace, arrivalPlacePlace);
            TextViewBindingAdapter.setText(this.arrivalPlaceDetail, arrivalPlaceDetailPlaceDetail);
            ViewBindingKt.bindViewVisibility(this.arrivalPlaceDetail, arrivalPlaceDetailPlaceDetailVisible);
            TextViewBindingAdapter.setText(this.arrivalTime, arrivalTimeTime);
            // The shared date view shows sameDate and receives a true visibility flag only when
            // sameDate is non-null.
            TextViewBindingAdapter.setText(this.date, sectorVisualSameDate);
            ViewBindingKt.bindViewVisibility(this.date, sectorVisualSameDateVisible);
            TextViewBindingAdapter.setText(this.departureCode, departureCodeCode);
            this.departureCode.setTextColor(departureApplyCodeTintColorOrbitInkLightColorOrbitTextPrimary);
            ViewBindingKt.bindViewVisibility(this.departureCode, departureCodeCodeVisible);
            TextViewBindingAdapter.setText(this.departureDate, departureDepartureDate);
            ViewBindingKt.bindViewVisibility(this.departureDate, departureDepartureDateVisible);
            TextViewBindingAdapter.setText(this.departurePlace, departurePlacePlace);
            TextViewBindingAdapter.setText(this.departurePlaceDetail, departurePlaceDetailPlaceDetail);
            ViewBindingKt.bindViewVisibility(this.departurePlaceDetail, departurePlaceDetailPlaceDetailVisible);
            TextViewBindingAdapter.setText(this.departureTime, departureTimeTime);
            // The two timeline flags are passed exactly as read; nothing here stops them from both
            // being true or both false.
            ViewBindingKt.bindViewVisibility(this.timelineLocked, sectorVisualLockedTimelineVisible);
            ViewBindingKt.bindViewVisibility(this.timelineUnlocked, sectorVisualUnlockedTimelineVisible);
        }
    }
}

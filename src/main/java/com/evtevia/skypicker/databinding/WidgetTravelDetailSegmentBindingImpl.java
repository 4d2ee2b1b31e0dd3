/*
 * Binds one travel segment's display model to the segment detail layout. The constructor collects
 * the layout's views and twelve included info-item bindings into numbered slots;
 * setSegmentDetailVisual then stores the model, marks it dirty and schedules a rebind.
 * executeBindings reads the model's fields, converts the info entries with the detailVisual
 * helpers, writes texts and visibilities, and then flushes each included binding. A long bit mask,
 * guarded by synchronized(this), records what changed between the setters, onFieldChange and
 * executeBindings; the flag table at the end of the class names each bit. Invalidation, pending
 * checks and the lifecycle owner are passed on to every included binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for the segment layout: the superclass holds the public view fields and
 * mSegmentDetailVisual, which this class assigns, while the included item bindings used only for
 * setVisual stay private here.
 */
public class WidgetTravelDetailSegmentBindingImpl extends WidgetTravelDetailSegmentBinding  {

    /**
     * Describes the layouts included under the view in slot 8: twelve includes whose binding
     * objects land in slots 19 to 30, where slot 20 uses the async info-item layout and the other
     * eleven the plain info-item layout. The 49 is the total slot count and must match the count
     * passed to mapBindings in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no bound expression to slots 31 to 48, so mapBindings can still
     * place views such as the timeline dots, dotted lines, guideline and barrier into the slot
     * array by their id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        // The three arrays run in parallel: the n-th layout name, slot number and layout resource
        // describe the same include, so adding or moving an include means changing all three at
        // the same position.
        sIncludes.setIncludes(8, 
            new String[] {"widget_travel_detail_info_item", "widget_travel_detail_async_info_item", "widget_travel_detail_info_item", "widget_travel_detail_info_item", "widget_travel_detail_info_item", "widget_travel_detail_info_item", "widget_travel_detail_info_item", "widget_travel_detail_info_item", "widget_travel_detail_info_item", "widget_travel_detail_info_item", "widget_travel_detail_info_item", "widget_travel_detail_info_item"},
            new int[] {19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30},
            new int[] {com.skypicker.main.R.layout.widget_travel_detail_info_item, com.skypicker.main.R.layout.widget_travel_detail_async_info_item,
                com.skypicker.main.R.layout.widget_travel_detail_info_item, com.skypicker.main.R.layout.widget_travel_detail_info_item,
                com.skypicker.main.R.layout.widget_travel_detail_info_item, com.skypicker.main.R.layout.widget_travel_detail_info_item,
                com.skypicker.main.R.layout.widget_travel_detail_info_item, com.skypicker.main.R.layout.widget_travel_detail_info_item,
                com.skypicker.main.R.layout.widget_travel_detail_info_item, com.skypicker.main.R.layout.widget_travel_detail_info_item,
                com.skypicker.main.R.layout.widget_travel_detail_info_item, com.skypicker.main.R.layout.widget_travel_detail_info_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.segment_expandable_timeline_guideline, 31);
        sViewsWithIds.put(com.skypicker.main.R.id.segment_departure_starting_dotted_line, 32);
        sViewsWithIds.put(com.skypicker.main.R.id.segment_departure_dot, 33);
        sViewsWithIds.put(com.skypicker.main.R.id.segment_carrier_background, 34);
        sViewsWithIds.put(com.skypicker.main.R.id.segment_carrier_icon, 35);
        sViewsWithIds.put(com.skypicker.main.R.id.segment_chip_group, 36);
        sViewsWithIds.put(com.skypicker.main.R.id.segment_chip_group_below_space, 37);
        sViewsWithIds.put(com.skypicker.main.R.id.segment_transport_connection_info_title, 38);
        sViewsWithIds.put(com.skypicker.main.R.id.segment_arrival_background, 39);
        sViewsWithIds.put(com.skypicker.main.R.id.segment_carrier_timeline, 40);
        sViewsWithIds.put(com.skypicker.main.R.id.segment_carrier_transport_type_icon, 41);
        sViewsWithIds.put(com.skypicker.main.R.id.segment_next_day_departure_background, 42);
        sViewsWithIds.put(com.skypicker.main.R.id.segment_next_day_departure_background_colored_timeline, 43);
        sViewsWithIds.put(com.skypicker.main.R.id.segment_next_day_arrival_background, 44);
        sViewsWithIds.put(com.skypicker.main.R.id.segment_next_day_arrival_colored_timeline, 45);
        sViewsWithIds.put(com.skypicker.main.R.id.below_next_day_arrival_date_barrier, 46);
        sViewsWithIds.put(com.skypicker.main.R.id.segment_arrival_dot, 47);
        sViewsWithIds.put(com.skypicker.main.R.id.segment_to_place_dotted_line, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Ten of the twelve included bindings are kept here and only receive setVisual; the info-item
     * bindings in slots 23 and 24 go to the superclass constructor instead. Although marked
     * nullable, they are called without null checks in invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings, so each include must be present in the layout.
     */
    @Nullable
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding mboundView8;
    /**
     * The only binding of the async layout, from slot 20; executeBindings feeds it the
     * operating-airline entry, which carries an image url rather than an icon.
     */
    @Nullable
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailAsyncInfoItemBinding mboundView81;
    @Nullable
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding mboundView82;
    @Nullable
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding mboundView83;
    @Nullable
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding mboundView84;
    @Nullable
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding mboundView85;
    @Nullable
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding mboundView86;
    @Nullable
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding mboundView87;
    @Nullable
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding mboundView88;
    @Nullable
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding mboundView89;

    /**
     * mapBindings walks the inflated view tree once and returns an array of 49 slots filled with
     * views and included bindings, guided by sIncludes and sViewsWithIds; the private constructor
     * then casts each slot to the type the superclass expects.
     */
    public WidgetTravelDetailSegmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private WidgetTravelDetailSegmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two ids handled in
        // onFieldChange. The slot arguments must follow the superclass constructor's parameter
        // order exactly; a slot in the wrong position either fails the cast or hands the
        // superclass the wrong view.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[46]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.view.View) bindings[39]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[34]
            , (com.evtevia.skypicker.widget.AsyncImageView) bindings[35]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (com.google.android.material.chip.ChipGroup) bindings[36]
            , (android.view.View) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (com.evtevia.skypicker.widget.DottedLineView) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[45]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (com.evtevia.skypicker.widget.DottedLineView) bindings[48]
            , (android.widget.TextView) bindings[18]
            , (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[24]
            , (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[23]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Tags were only needed by mapBindings to find bound views, so each bound view has its tag
        // reset to null once it is stored.
        this.groupNextDayArrival.setTag(null);
        this.groupNextDayDeparture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding registers each included binding as a child of this one; the cast
        // relies on slot 19 holding the binding object that sIncludes placed there.
        this.mboundView8 = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[19];
        setContainedBinding(this.mboundView8);
        this.mboundView81 = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailAsyncInfoItemBinding) bindings[20];
        setContainedBinding(this.mboundView81);
        this.mboundView82 = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[21];
        setContainedBinding(this.mboundView82);
        this.mboundView83 = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[22];
        setContainedBinding(this.mboundView83);
        this.mboundView84 = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[25];
        setContainedBinding(this.mboundView84);
        this.mboundView85 = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[26];
        setContainedBinding(this.mboundView85);
        this.mboundView86 = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[27];
        setContainedBinding(this.mboundView86);
        this.mboundView87 = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[28];
        setContainedBinding(this.mboundView87);
        this.mboundView88 = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[29];
        setContainedBinding(this.mboundView88);
        this.mboundView89 = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[30];
        setContainedBinding(this.mboundView89);
        this.segmentArrivalTimeText.setTag(null);
        this.segmentCabinClassText.setTag(null);
        this.segmentCarrierShowMoreLessIcon.setTag(null);
        this.segmentCarrierText.setTag(null);
        this.segmentDepartureTimeText.setTag(null);
        this.segmentDurationText.setTag(null);
        this.segmentFromCityText.setTag(null);
        this.segmentFromPlaceText.setTag(null);
        this.segmentNextDayArrivalDate.setTag(null);
        this.segmentNextDayArrivalLabel.setTag(null);
        this.segmentNextDayDepartureDate.setTag(null);
        this.segmentNextDayDepartureLabel.setTag(null);
        this.segmentToCityText.setTag(null);
        this.segmentToPlaceText.setTag(null);
        // The two arrival info bindings are superclass fields and are registered as children the
        // same way; onFieldChange maps local field ids 0 and 1 to these two.
        setContainedBinding(this.segmentTransportConnectionInfoArrivalGate);
        setContainedBinding(this.segmentTransportConnectionInfoArrivalTerminal);
        this.segmentTransportInfoExpandedLayout.setTag(null);
        this.segmentTransportSeatInfoTitle.setTag(null);
        // Tags the root view with this binding, so DataBindingUtil can return this existing
        // binding for that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, because it calls into all included bindings
        // and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Forces a full rewrite on the next pass even when the model object is unchanged, for this
     * binding and for each included one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: earlier bits are replaced by 0x8, which is enough
                // because 0x8 lies inside the 0xc mask executeBindings tests before rewriting
                // every view. It runs after the field initializer that sets all bits, so the
                // constructor leaves only 0x8.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated before requestRebind, so the flushes at the end of
        // executeBindings redo their views in the same pass as this binding's own.
        mboundView8.invalidateAll();
        mboundView81.invalidateAll();
        mboundView82.invalidateAll();
        mboundView83.invalidateAll();
        segmentTransportConnectionInfoArrivalTerminal.invalidateAll();
        segmentTransportConnectionInfoArrivalGate.invalidateAll();
        mboundView84.invalidateAll();
        mboundView85.invalidateAll();
        mboundView86.invalidateAll();
        mboundView87.invalidateAll();
        mboundView88.invalidateAll();
        mboundView89.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true at the first source of pending work found: this binding's own bits first, read
     * under the lock, then each of the twelve included bindings in turn; it returns false only
     * when none of them has anything pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        if (mboundView82.hasPendingBindings()) {
            return true;
        }
        if (mboundView83.hasPendingBindings()) {
            return true;
        }
        if (segmentTransportConnectionInfoArrivalTerminal.hasPendingBindings()) {
            return true;
        }
        if (segmentTransportConnectionInfoArrivalGate.hasPendingBindings()) {
            return true;
        }
        if (mboundView84.hasPendingBindings()) {
            return true;
        }
        if (mboundView85.hasPendingBindings()) {
            return true;
        }
        if (mboundView86.hasPendingBindings()) {
            return true;
        }
        if (mboundView87.hasPendingBindings()) {
            return true;
        }
        if (mboundView88.hasPendingBindings()) {
            return true;
        }
        if (mboundView89.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 83, the same id notifyPropertyChanged reports for the segment
     * model; any other id leaves state untouched and returns false so the caller knows this layout
     * has no such variable. A value of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setSegmentDetailVisual((com.draviria.android.search.traveldetail.viewmodel.SegmentDetailVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted; executeBindings then falls back to the defaults its null checks
     * choose for each value. The model is stored before bit 0x4 is set, so the pass that sees the
     * bit reads the new object.
     */
    @Override
    public void setSegmentDetailVisual(@Nullable com.draviria.android.search.traveldetail.viewmodel.SegmentDetailVisual SegmentDetailVisual) {
        this.mSegmentDetailVisual = SegmentDetailVisual;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells observers of this binding that variable 83 changed;
        // requestRebind then schedules executeBindings rather than running it right away, so
        // several setter calls can share one pass.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * After setting the owner here, passes the same owner to all twelve included bindings, so each
     * child uses the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView8.setLifecycleOwner(lifecycleOwner);
        this.mboundView81.setLifecycleOwner(lifecycleOwner);
        this.mboundView82.setLifecycleOwner(lifecycleOwner);
        this.mboundView83.setLifecycleOwner(lifecycleOwner);
        this.segmentTransportConnectionInfoArrivalTerminal.setLifecycleOwner(lifecycleOwner);
        this.segmentTransportConnectionInfoArrivalGate.setLifecycleOwner(lifecycleOwner);
        this.mboundView84.setLifecycleOwner(lifecycleOwner);
        this.mboundView85.setLifecycleOwner(lifecycleOwner);
        this.mboundView86.setLifecycleOwner(lifecycleOwner);
        this.mboundView87.setLifecycleOwner(lifecycleOwner);
        this.mboundView88.setLifecycleOwner(lifecycleOwner);
        this.mboundView89.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field reports a change: local id 0 is the arrival gate binding
     * and 1 the arrival terminal binding. Any other id returns false, so no rebind is requested
     * for it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSegmentTransportConnectionInfoArrivalGate((com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) object, fieldId);
            case 1 :
                return onChangeSegmentTransportConnectionInfoArrivalTerminal((com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSegmentTransportConnectionInfoArrivalGate(com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding SegmentTransportConnectionInfoArrivalGate, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true; any other field id returns false. The bit
        // makes hasPendingBindings report true until executeBindings clears the mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSegmentTransportConnectionInfoArrivalTerminal(com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding SegmentTransportConnectionInfoArrivalTerminal, int fieldId) {
        // Same handling as the gate binding, recorded in bit 0x2 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // The info-item layouts (one copy, feature/travelitinerary's) take a DetailVisual: an icon id or an image url.
    private static com.draviria.android.feature.travelitinerary.ui.visual.DetailVisual detailVisual(@Nullable com.draviria.android.search.traveldetail.viewmodel.DetailInfoVisual info) {
        return info == null ? null : new com.draviria.android.feature.travelitinerary.ui.visual.DetailVisual(info.getIcon(), null, info.getLabel(), info.getValue());
    }
    /**
     * Mirror of the overload above with the icon and url positions swapped: null icon, the entry's
     * image url. Both overloads turn a null entry into a null visual rather than an empty one, and
     * each call builds a new DetailVisual, so every pass that rewrites views hands each child a
     * fresh object.
     */
    private static com.draviria.android.feature.travelitinerary.ui.visual.DetailVisual detailVisual(@Nullable com.draviria.android.search.traveldetail.viewmodel.DetailAsyncInfoVisual info) {
        return info == null ? null : new com.draviria.android.feature.travelitinerary.ui.visual.DetailVisual(null, info.getImageUrl(), info.getLabel(), info.getValue());
    }

    /**
     * Works in three steps: snapshot and clear the mask under the lock, compute values only for
     * the bits that were set, then write the views and flush the children. Bits set by other calls
     * while the pass runs stay in mDirtyFlags and lead to another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one synchronized block means a change that arrives after this
        // point is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String segmentDetailVisualDuration = null;
        com.draviria.android.search.traveldetail.viewmodel.DetailInfoVisual segmentDetailVisualArrivalTerminalInfo = null;
        java.lang.String segmentDetailVisualDepartureTime = null;
        java.lang.String segmentDetailVisualArrivalCity = null;
        com.draviria.android.search.traveldetail.viewmodel.DetailInfoVisual segmentDetailVisualFlightNumberInfo = null;
        java.lang.String segmentDetailVisualDepartureNextDateWarning = null;
        com.draviria.android.search.traveldetail.viewmodel.DetailInfoVisual segmentDetailVisualDepartureGateInfo = null;
        // The model is read once into a local, so the whole pass works on a single object even if
        // the setter runs during it.
        com.draviria.android.search.traveldetail.viewmodel.SegmentDetailVisual segmentDetailVisual = mSegmentDetailVisual;
        java.lang.String segmentDetailVisualCabinClass = null;
        java.lang.String segmentDetailVisualDepartureDate = null;
        com.draviria.android.search.traveldetail.viewmodel.SegmentAmenitiesVisual segmentDetailVisualAmenities = null;
        com.draviria.android.search.traveldetail.viewmodel.DetailInfoVisual segmentDetailVisualArrivalGateInfo = null;
        boolean segmentDetailVisualExpanded = false;
        com.draviria.android.search.traveldetail.viewmodel.DetailInfoVisual segmentDetailVisualDepartureTerminalInfo = null;
        java.lang.String segmentDetailVisualCarrierName = null;
        com.draviria.android.search.traveldetail.viewmodel.DetailInfoVisual segmentDetailVisualAmenitiesSeatPitch = null;
        java.lang.String segmentDetailVisualDeparturePlace = null;
        com.draviria.android.search.traveldetail.viewmodel.DetailInfoVisual segmentDetailVisualAmenitiesSeatWidth = null;
        com.draviria.android.search.traveldetail.viewmodel.DetailInfoVisual segmentDetailVisualAmenitiesSeatRecline = null;
        com.draviria.android.search.traveldetail.viewmodel.DetailAsyncInfoVisual segmentDetailVisualOperatingAirlineInfo = null;
        com.draviria.android.search.traveldetail.viewmodel.DetailInfoVisual segmentDetailVisualAmenitiesSeatAudioVideo = null;
        com.draviria.android.search.traveldetail.viewmodel.DetailInfoVisual segmentDetailVisualAmenitiesSeatPower = null;
        com.draviria.android.search.traveldetail.viewmodel.DetailInfoVisual segmentDetailVisualAmenitiesWifi = null;
        java.lang.String segmentDetailVisualArrivalDate = null;
        java.lang.String segmentDetailVisualArrivalTime = null;
        java.lang.String segmentDetailVisualDepartureCity = null;
        java.lang.String segmentDetailVisualArrivalPlace = null;
        java.lang.String segmentDetailVisualArrivalNextDateWarning = null;
        boolean segmentDetailVisualAmenitiesIsEmpty = false;
        boolean segmentDetailVisualAmenitiesIsEmptyInverse = false;
        boolean segmentDetailVisualDepartureDateIsEmpty = false;
        boolean segmentDetailVisualArrivalDateIsEmpty = false;
        boolean segmentDepartureDateNotEmpty = false;
        boolean segmentDetailVisualIsHidden = false;
        boolean segmentDetailVisualIsHiddenInverse = false;
        boolean segmentShowArrivalDate = false;
        boolean segmentShowDepartureDate = false;


        // 0xc covers bit 0x4 (new model) and bit 0x8 (invalidateAll); either one rereads all the
        // properties below. With a null model the strings and info entries stay null and the
        // booleans keep their false defaults until derived below.
        if ((dirtyFlags & 0xcL) != 0) {



                if (segmentDetailVisual != null) {
                    // read segmentDetailVisual.departureTerminalInfo
                    segmentDetailVisualDepartureTerminalInfo = segmentDetailVisual.getDepartureTerminalInfo();
                    // read segmentDetailVisual.duration
                    segmentDetailVisualDuration = segmentDetailVisual.getDuration();
                    // read segmentDetailVisual.arrivalTerminalInfo
                    segmentDetailVisualArrivalTerminalInfo = segmentDetailVisual.getArrivalTerminalInfo();
                    // read segmentDetailVisual.departureTime
                    segmentDetailVisualDepartureTime = segmentDetailVisual.getDepartureTime();
                    // read segmentDetailVisual.arrivalCity
                    segmentDetailVisualArrivalCity = segmentDetailVisual.getArrivalCity();
                    // read segmentDetailVisual.flightNumberInfo
                    segmentDetailVisualFlightNumberInfo = segmentDetailVisual.getFlightNumberInfo();
                    // read segmentDetailVisual.departureNextDateWarning
                    segmentDetailVisualDepartureNextDateWarning = segmentDetailVisual.getDepartureNextDateWarning();
                    // read segmentDetailVisual.departureGateInfo
                    segmentDetailVisualDepartureGateInfo = segmentDetailVisual.getDepartureGateInfo();
                    // read segmentDetailVisual.cabinClass
                    segmentDetailVisualCabinClass = segmentDetailVisual.getCabinClass();
                    // read segmentDetailVisual.departureDate
                    segmentDetailVisualDepartureDate = segmentDetailVisual.getDepartureDate();
                    // read segmentDetailVisual.amenities
                    segmentDetailVisualAmenities = segmentDetailVisual.getAmenities();
                    // read segmentDetailVisual.arrivalGateInfo
                    segmentDetailVisualArrivalGateInfo = segmentDetailVisual.getArrivalGateInfo();
                    // read segmentDetailVisual.isExpanded()
                    segmentDetailVisualExpanded = segmentDetailVisual.isExpanded();
                    // read segmentDetailVisual.carrierName
                    segmentDetailVisualCarrierName = segmentDetailVisual.getCarrierName();
                    // read segmentDetailVisual.departurePlace
                    segmentDetailVisualDeparturePlace = segmentDetailVisual.getDeparturePlace();
                    // read segmentDetailVisual.operatingAirlineInfo
                    segmentDetailVisualOperatingAirlineInfo = segmentDetailVisual.getOperatingAirlineInfo();
                    // read segmentDetailVisual.arrivalDate
                    segmentDetailVisualArrivalDate = segmentDetailVisual.getArrivalDate();
                    // read segmentDetailVisual.arrivalTime
                    segmentDetailVisualArrivalTime = segmentDetailVisual.getArrivalTime();
                    // read segmentDetailVisual.departureCity
                    segmentDetailVisualDepartureCity = segmentDetailVisual.getDepartureCity();
                    // read segmentDetailVisual.arrivalPlace
                    segmentDetailVisualArrivalPlace = segmentDetailVisual.getArrivalPlace();
                    // read segmentDetailVisual.arrivalNextDateWarning
                    segmentDetailVisualArrivalNextDateWarning = segmentDetailVisual.getArrivalNextDateWarning();
                }

                // read segmentDetailVisual.departureDate.isEmpty()
                segmentDetailVisualDepartureDateIsEmpty = segmentDetailVisualDepartureDate != null ? segmentDetailVisualDepartureDate.isEmpty() : false;
                // With amenities null each seat entry stays null and amenitiesIsEmpty stays false,
                // so the seat info title is still made visible while each seat item receives a
                // null visual.
                if (segmentDetailVisualAmenities != null) {
                    // read segmentDetailVisual.amenities.seatAudioVideo
                    segmentDetailVisualAmenitiesSeatAudioVideo = segmentDetailVisualAmenities.getSeatAudioVideo();
                    // read segmentDetailVisual.amenities.seatRecline
                    segmentDetailVisualAmenitiesSeatRecline = segmentDetailVisualAmenities.getSeatRecline();
                    // read segmentDetailVisual.amenities.isEmpty()
                    segmentDetailVisualAmenitiesIsEmpty = segmentDetailVisualAmenities.isEmpty();
                    // read segmentDetailVisual.amenities.seatPitch
                    segmentDetailVisualAmenitiesSeatPitch = segmentDetailVisualAmenities.getSeatPitch();
                    // read segmentDetailVisual.amenities.seatWidth
                    segmentDetailVisualAmenitiesSeatWidth = segmentDetailVisualAmenities.getSeatWidth();
                    // read segmentDetailVisual.amenities.seatPower
                    segmentDetailVisualAmenitiesSeatPower = segmentDetailVisualAmenities.getSeatPower();
                    // read segmentDetailVisual.amenities.wifi
                    segmentDetailVisualAmenitiesWifi = segmentDetailVisualAmenities.getWifi();
                }

                // read segmentDetailVisual.arrivalDate.isEmpty()
                segmentDetailVisualArrivalDateIsEmpty = segmentDetailVisualArrivalDate != null ? segmentDetailVisualArrivalDate.isEmpty() : false;
            // A null date reads as not empty because the isEmpty checks above default to false for
            // null. Example: departureDate null gives segmentDepartureDateNotEmpty true, while an
            // empty departure date gives false.
            segmentDepartureDateNotEmpty = !segmentDetailVisualDepartureDateIsEmpty;
            segmentDetailVisualAmenitiesIsEmptyInverse = !segmentDetailVisualAmenitiesIsEmpty;
            // Starts as "arrival date not empty" and is narrowed by the hidden state further down.
            segmentShowArrivalDate = !segmentDetailVisualArrivalDateIsEmpty;
            // Each outcome sets one of two extra bits in the local copy only: 0x20 or 0x10 for the
            // departure date, 0x80 or 0x40 for the arrival date. These bits never reach
            // mDirtyFlags; they only decide, within this pass, whether isHidden has to be read.
            if((dirtyFlags & 0xcL) != 0) {
                if(segmentDepartureDateNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if((dirtyFlags & 0xcL) != 0) {
                    if(segmentShowArrivalDate) {
                        dirtyFlags |= 0x80L;
                    }
                        else {
                        dirtyFlags |= 0x40L;
                    }
                }
        }
            // the hidden state is only needed when one of the next-day dates is present
            if ((dirtyFlags & 0xa0L) != 0) {


                // A null model skips this read, leaving isHidden false and its inverse true.
                // Example: a null model yields a null departure date, so notEmpty is true, 0x20 is
                // set, and the departure group ends up visible.
                if (segmentDetailVisual != null) {
                    // read segmentDetailVisual.isHidden()
                    segmentDetailVisualIsHidden = segmentDetailVisual.isHidden();
                }
            if ((dirtyFlags & 0xa0L) != 0) {

                segmentDetailVisualIsHiddenInverse = !segmentDetailVisualIsHidden;
            }
        }

        // Each next-day group is shown only when its date is present and the segment is not
        // hidden. Example: a non-empty arrivalDate with isHidden false gives bit 0x80, isHidden
        // read as false, inverse true, so the arrival group is shown; with isHidden true the same
        // date yields false. Both branches of each if compute the same expression.
        if ((dirtyFlags & 0xcL) != 0) {
            if(segmentDepartureDateNotEmpty) {
                segmentShowDepartureDate = (segmentDepartureDateNotEmpty) && (segmentDetailVisualIsHiddenInverse);
            }
            else {
                segmentShowDepartureDate = (segmentDepartureDateNotEmpty) && (segmentDetailVisualIsHiddenInverse);
            }
            if(segmentShowArrivalDate) {
                segmentShowArrivalDate = (segmentShowArrivalDate) && (segmentDetailVisualIsHiddenInverse);
            }
            else {
                segmentShowArrivalDate = (segmentShowArrivalDate) && (segmentDetailVisualIsHiddenInverse);
            }
        }
        // batch finished

        if ((dirtyFlags & 0xcL) != 0) {

                // ViewExtensionsKt.setVisibility takes a boolean; the two next-day groups get the
                // combined values from above, not the raw date checks.
                com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.groupNextDayArrival, segmentShowArrivalDate);
                com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.groupNextDayDeparture, segmentShowDepartureDate);
            // Each entry goes through the matching detailVisual overload. Slot 20, the async item,
            // gets the operating airline; the flight number and departure terminal and gate come
            // first, then the six amenity items in seat pitch, width, recline, audio-video, power
            // and wifi order.
            this.mboundView8.setVisual(detailVisual(segmentDetailVisualFlightNumberInfo));
            this.mboundView81.setVisual(detailVisual(segmentDetailVisualOperatingAirlineInfo));
            this.mboundView82.setVisual(detailVisual(segmentDetailVisualDepartureTerminalInfo));
            this.mboundView83.setVisual(detailVisual(segmentDetailVisualDepartureGateInfo));
            this.mboundView84.setVisual(detailVisual(segmentDetailVisualAmenitiesSeatPitch));
            this.mboundView85.setVisual(detailVisual(segmentDetailVisualAmenitiesSeatWidth));
            this.mboundView86.setVisual(detailVisual(segmentDetailVisualAmenitiesSeatRecline));
            this.mboundView87.setVisual(detailVisual(segmentDetailVisualAmenitiesSeatAudioVideo));
            this.mboundView88.setVisual(detailVisual(segmentDetailVisualAmenitiesSeatPower));
            this.mboundView89.setVisual(detailVisual(segmentDetailVisualAmenitiesWifi));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.segmentArrivalTimeText, segmentDetailVisualArrivalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.segmentCabinClassText, segmentDetailVisualCabinClass);
            // The show-more/less icon reflects the expanded flag through its selected state, and
            // the same flag drives the visibility of the expanded layout further down.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setSelected(this.segmentCarrierShowMoreLessIcon, segmentDetailVisualExpanded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.segmentCarrierText, segmentDetailVisualCarrierName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.segmentDepartureTimeText, segmentDetailVisualDepartureTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.segmentDurationText, segmentDetailVisualDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.segmentFromCityText, segmentDetailVisualDepartureCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.segmentFromPlaceText, segmentDetailVisualDeparturePlace);
            // The next-day date and label texts are written even when the next-day groups are set
            // hidden, so they are already current when the hidden state changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.segmentNextDayArrivalDate, segmentDetailVisualArrivalDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.segmentNextDayArrivalLabel, segmentDetailVisualArrivalNextDateWarning);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.segmentNextDayDepartureDate, segmentDetailVisualDepartureDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.segmentNextDayDepartureLabel, segmentDetailVisualDepartureNextDateWarning);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.segmentToCityText, segmentDetailVisualArrivalCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.segmentToPlaceText, segmentDetailVisualArrivalPlace);
            // The arrival gate and terminal items are superclass fields but are filled exactly
            // like the included items held here.
            this.segmentTransportConnectionInfoArrivalGate.setVisual(detailVisual(segmentDetailVisualArrivalGateInfo));
            this.segmentTransportConnectionInfoArrivalTerminal.setVisual(detailVisual(segmentDetailVisualArrivalTerminalInfo));

                com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.segmentTransportInfoExpandedLayout, segmentDetailVisualExpanded);
                // Visible unless the amenities report isEmpty(); a null amenities object counts as
                // not empty, as traced above.
                com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.segmentTransportSeatInfoTitle, segmentDetailVisualAmenitiesIsEmptyInverse);
        }
        // batch finished
        executeBindingsOn(mboundView8);
        // Like the call just above, these flushes run on each pass regardless of the mask, so the
        // visuals passed through setVisual are applied to the child views in this same pass rather
        // than in a later one.
        executeBindingsOn(mboundView81);
        executeBindingsOn(mboundView82);
        executeBindingsOn(mboundView83);
        executeBindingsOn(segmentTransportConnectionInfoArrivalTerminal);
        executeBindingsOn(segmentTransportConnectionInfoArrivalGate);
        executeBindingsOn(mboundView84);
        executeBindingsOn(mboundView85);
        executeBindingsOn(mboundView86);
        executeBindingsOn(mboundView87);
        executeBindingsOn(mboundView88);
        executeBindingsOn(mboundView89);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): segmentTransportConnectionInfoArrivalGate
        flag 1 (0x2L): segmentTransportConnectionInfoArrivalTerminal
        flag 2 (0x4L): segmentDetailVisual
        flag 3 (0x8L): null
        flag 4 (0x10L): !segmentDepartureDateNotEmpty
        flag 5 (0x20L): segmentDepartureDateNotEmpty
        flag 6 (0x40L): !segmentShowArrivalDate
        flag 7 (0x80L): segmentShowArrivalDate
    flag mapping end*/
}

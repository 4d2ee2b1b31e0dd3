/*
 * Binds one segment's display model to the views of a travel detail layout and to ten included
 * sub-layouts. Calling setVisual stores the model, marks it dirty and schedules a rebind.
 * executeBindings then reads the model's departure and arrival points, carrier, amenities and
 * delay, and pushes them into texts, visibility, icon tints and drawables. It also hands nested
 * detail models to the included bindings and runs their bindings in the same pass. All of this is
 * coordinated through the shared mDirtyFlags bit set, which is guarded by synchronizing on the
 * binding instance.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draviria.android.feature.travelitinerary.ui.BR;
import com.draviria.android.feature.travelitinerary.ui.R;
import com.draviria.android.feature.travelitinerary.ui.visual.AmenitiesVisual;
import com.draviria.android.feature.travelitinerary.ui.visual.CarrierVisual;
import com.draviria.android.feature.travelitinerary.ui.visual.DetailVisual;
import com.draviria.android.feature.travelitinerary.ui.visual.SegmentVisual;
import com.draviria.android.feature.travelitinerary.ui.visual.TicketsNumbersVisual;
import com.draviria.android.shared.ui.view.databinding.ImageViewBindingKt;
import com.draviria.android.shared.ui.view.databinding.TextViewBindingKt;
import com.draviria.android.shared.ui.view.databinding.ViewBindingKt;

/**
 * Concrete binding for the segment widget; view references live in the superclass, while the three
 * included bindings tracked by flags 0 to 2 are observed through local field ids 0 to 2.
 */
public class WidgetTravelDetailSegmentBindingImpl extends WidgetTravelDetailSegmentBinding {

    /**
     * Describes which binding slots hold included layouts rather than plain views; mapBindings
     * consults it to create child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have an id but no binding expression, so they
     * can still be exposed as fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 49 slots, matching the 49 passed to mapBindings. Slots 0 to 22 are bound views,
        // 23 to 32 are includes, and 33 to 48 are id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // All ten includes sit inside the view at slot 11 (the expanded transport info layout),
        // and each one is given its own slot from 23 to 32 in order. Slot 26 is the
        // tickets-numbers layout and slot 27 is the async info item; every other slot is the plain
        // info item.
        sIncludes.setIncludes(11, 
            new String[] {"widget_travel_detail_info_item", "widget_travel_detail_info_item", "widget_travel_detail_info_item", "widget_travel_detail_tickets_numbers", "widget_travel_detail_async_info_item", "widget_travel_detail_info_item", "widget_travel_detail_info_item", "widget_travel_detail_info_item", "widget_travel_detail_info_item", "widget_travel_detail_info_item"},
            new int[] {23, 24, 25, 26, 27, 28, 29, 30, 31, 32},
            new int[] {R.layout.widget_travel_detail_info_item, R.layout.widget_travel_detail_info_item,
                R.layout.widget_travel_detail_info_item, R.layout.widget_travel_detail_tickets_numbers,
                R.layout.widget_travel_detail_async_info_item, R.layout.widget_travel_detail_info_item,
                R.layout.widget_travel_detail_info_item, R.layout.widget_travel_detail_info_item,
                R.layout.widget_travel_detail_info_item, R.layout.widget_travel_detail_info_item});
    }
    static {
        // Slots 33 to 48 are filled in the order the ids are put here, and the constructor reads
        // the same indexes, so the two must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.segment_expandable_timeline_guideline, 33);
        sViewsWithIds.put(R.id.segment_departure_starting_dotted_line, 34);
        sViewsWithIds.put(R.id.segment_carrier_background, 35);
        sViewsWithIds.put(R.id.segment_carrier_icon, 36);
        sViewsWithIds.put(R.id.segment_chip_group, 37);
        sViewsWithIds.put(R.id.segment_chip_group_below_space, 38);
        sViewsWithIds.put(R.id.segment_transport_connection_info_title, 39);
        sViewsWithIds.put(R.id.segment_arrival_background, 40);
        sViewsWithIds.put(R.id.segment_carrier_timeline, 41);
        sViewsWithIds.put(R.id.segment_carrier_transport_type_icon, 42);
        sViewsWithIds.put(R.id.segment_next_day_departure_background, 43);
        sViewsWithIds.put(R.id.segment_next_day_departure_background_colored_timeline, 44);
        sViewsWithIds.put(R.id.segment_next_day_arrival_background, 45);
        sViewsWithIds.put(R.id.segment_next_day_arrival_colored_timeline, 46);
        sViewsWithIds.put(R.id.below_next_day_arrival_date_barrier, 47);
        sViewsWithIds.put(R.id.segment_to_place_dotted_line, 48);
    }
    // views
    private final android.view.View hiddenView;
    /**
     * The included bindings declared in this class are the ones not exposed by the superclass.
     * Unlike the arrival gate, arrival terminal and tickets bindings, they are never observed for
     * changes, so only setVisual and invalidateAll reach them.
     */
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding departureTerminalInfoItem;
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding departureGateInfoItem;
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding flightNumberItem;
    /**
     * The only include of the async info item layout, and it receives the operating carrier
     * detail.
     */
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailAsyncInfoItemBinding operatingCarrierItem;
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding seatPowerItem;
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding wifiItem;
    private final com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding seatAudioVideoItem;

    /**
     * Public entry: mapBindings walks the inflated tree under root and returns the 49-element slot
     * array that the private constructor unpacks.
     */
    public WidgetTravelDetailSegmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array into typed fields, clears the binding tags on bound views, registers
     * each include as contained, and finally calls invalidateAll so the first pass binds
     * everything.
     */
    private WidgetTravelDetailSegmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local field observers, matching the three onChange handlers and
        // flags 0 to 2. The casts must match the view types at each slot, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[47]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.view.View) bindings[40]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[35]
            , (com.draviria.android.shared.ui.view.widget.AsyncImageView) bindings[36]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (com.google.android.material.chip.ChipGroup) bindings[37]
            , (android.view.View) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.draviria.android.feature.travelitinerary.ui.view.DottedLineView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[46]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[44]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailTicketsNumbersBinding) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (com.draviria.android.feature.travelitinerary.ui.view.DottedLineView) bindings[48]
            , (android.widget.TextView) bindings[22]
            , (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[29]
            , (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[28]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing tags removes the layout's binding markers so the views carry no stale tag; the
        // id-only views are not touched.
        this.groupNextDayArrival.setTag(null);
        this.groupNextDayDeparture.setTag(null);
        // This view is held only here rather than in the superclass; its visibility follows the
        // model's hidden state.
        this.hiddenView = (android.view.View) bindings[1];
        this.hiddenView.setTag(null);
        // Each include is read from its slot and registered with setContainedBinding, which links
        // it to this binding as its container.
        this.departureTerminalInfoItem = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[23];
        setContainedBinding(this.departureTerminalInfoItem);
        this.departureGateInfoItem = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[24];
        setContainedBinding(this.departureGateInfoItem);
        this.flightNumberItem = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[25];
        setContainedBinding(this.flightNumberItem);
        this.operatingCarrierItem = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailAsyncInfoItemBinding) bindings[27];
        setContainedBinding(this.operatingCarrierItem);
        this.seatPowerItem = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[30];
        setContainedBinding(this.seatPowerItem);
        this.wifiItem = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[31];
        setContainedBinding(this.wifiItem);
        this.seatAudioVideoItem = (com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) bindings[32];
        setContainedBinding(this.seatAudioVideoItem);
        this.segmentArrivalIcon.setTag(null);
        this.segmentArrivalTimeText.setTag(null);
        this.segmentCabinClassText.setTag(null);
        this.segmentCarrierShowMoreLessIcon.setTag(null);
        this.segmentCarrierText.setTag(null);
        this.segmentContainer.setTag(null);
        this.segmentDepartureDelay.setTag(null);
        this.segmentDepartureIcon.setTag(null);
        this.segmentDepartureTimeText.setTag(null);
        this.segmentDurationText.setTag(null);
        this.segmentFromCityText.setTag(null);
        this.segmentFromPlaceText.setTag(null);
        this.segmentNextDayArrivalDate.setTag(null);
        this.segmentNextDayArrivalLabel.setTag(null);
        this.segmentNextDayDepartureDate.setTag(null);
        this.segmentNextDayDepartureLabel.setTag(null);
        // Included bindings get setContainedBinding rather than setTag, since they are bindings,
        // not views.
        setContainedBinding(this.segmentTicketsNumbers);
        this.segmentToCityText.setTag(null);
        this.segmentToPlaceText.setTag(null);
        setContainedBinding(this.segmentTransportConnectionInfoArrivalGate);
        setContainedBinding(this.segmentTransportConnectionInfoArrivalTerminal);
        this.segmentTransportInfoExpandedLayout.setTag(null);
        this.segmentTransportSeatInfoTitle.setTag(null);
        // Tags the root so the binding can be found again from the view.
        setRootTag(root);
        // Replaces the initial all-ones dirty value with the single 0x10 bit before the first
        // pass.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Bit 0x10 alone satisfies the 0x18 mask in executeBindings, so every
     * model-driven view is rewritten, and it also triggers the one-time HTML setup of the delay
     * text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR discards any pending bits. This is harmless because
                // 0x10 already covers every model-driven branch.
                mDirtyFlags = 0x10L;
        }
        // Each include is invalidated too, so its own views are fully rewritten when this
        // binding's pass runs executeBindingsOn.
        departureTerminalInfoItem.invalidateAll();
        departureGateInfoItem.invalidateAll();
        flightNumberItem.invalidateAll();
        segmentTicketsNumbers.invalidateAll();
        operatingCarrierItem.invalidateAll();
        segmentTransportConnectionInfoArrivalTerminal.invalidateAll();
        segmentTransportConnectionInfoArrivalGate.invalidateAll();
        seatPowerItem.invalidateAll();
        wifiItem.invalidateAll();
        seatAudioVideoItem.invalidateAll();
        // Schedules the pass instead of binding synchronously.
        requestRebind();
    }

    /**
     * Reports work pending if this binding has any dirty bit or if any of the ten includes does,
     * checked in the same order as executeBindingsOn.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag read is locked; the children are queried outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any single include with pending work is enough to return true, so the remaining includes
        // are not checked.
        if (departureTerminalInfoItem.hasPendingBindings()) {
            return true;
        }
        if (departureGateInfoItem.hasPendingBindings()) {
            return true;
        }
        if (flightNumberItem.hasPendingBindings()) {
            return true;
        }
        if (segmentTicketsNumbers.hasPendingBindings()) {
            return true;
        }
        if (operatingCarrierItem.hasPendingBindings()) {
            return true;
        }
        if (segmentTransportConnectionInfoArrivalTerminal.hasPendingBindings()) {
            return true;
        }
        if (segmentTransportConnectionInfoArrivalGate.hasPendingBindings()) {
            return true;
        }
        if (seatPowerItem.hasPendingBindings()) {
            return true;
        }
        if (wifiItem.hasPendingBindings()) {
            return true;
        }
        if (seatAudioVideoItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by the data binding framework. Only the visual variable is recognized,
     * and any other id returns false so the caller knows it was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The cast is unchecked, so passing a non-SegmentVisual object under this id throws
        // ClassCastException.
        if (BR.visual == variableId) {
            setVisual((com.draviria.android.feature.travelitinerary.ui.visual.SegmentVisual) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, including null; a null model makes the next pass clear every text and hide
     * every visibility-bound view, because the locals keep their defaults.
     */
    @Override
    public void setVisual(com.draviria.android.feature.travelitinerary.ui.visual.SegmentVisual Visual) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mVisual = Visual;
        synchronized(this) {
            // Sets flag 3 (0x8), which the 0x18 mask in executeBindings picks up.
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding learn that the visual property changed.
        notifyPropertyChanged(BR.visual);
        super.requestRebind();
    }

    /**
     * Lifecycle owner changes must reach all ten includes, since each include observes with its
     * own owner.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        departureTerminalInfoItem.setLifecycleOwner(lifecycleOwner);
        departureGateInfoItem.setLifecycleOwner(lifecycleOwner);
        flightNumberItem.setLifecycleOwner(lifecycleOwner);
        segmentTicketsNumbers.setLifecycleOwner(lifecycleOwner);
        operatingCarrierItem.setLifecycleOwner(lifecycleOwner);
        segmentTransportConnectionInfoArrivalTerminal.setLifecycleOwner(lifecycleOwner);
        segmentTransportConnectionInfoArrivalGate.setLifecycleOwner(lifecycleOwner);
        seatPowerItem.setLifecycleOwner(lifecycleOwner);
        wifiItem.setLifecycleOwner(lifecycleOwner);
        seatAudioVideoItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when an observed include changes. Ids 0 to 2 match the three
     * observers declared through the constructor's count of 3.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id tells which include changed, and its binding is cast back to its known type
        // before being handled.
        switch (localFieldId) {
            case 0 :
                return onChangeSegmentTicketsNumbers((com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailTicketsNumbersBinding) object, fieldId);
            case 1 :
                return onChangeSegmentTransportConnectionInfoArrivalGate((com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) object, fieldId);
            case 2 :
                return onChangeSegmentTransportConnectionInfoArrivalTerminal((com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is scheduled.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks flag 0; a change to any single property returns
     * false and is ignored.
     */
    private boolean onChangeSegmentTicketsNumbers(com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailTicketsNumbersBinding SegmentTicketsNumbers, int fieldId) {
        // A true return asks the base class to schedule a rebind. Bits 0x1 to 0x4 are not tested
        // in executeBindings, so during that pass the includes are refreshed only through
        // executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the tickets handler, but sets flag 1 (0x2).
     */
    private boolean onChangeSegmentTransportConnectionInfoArrivalGate(com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding SegmentTransportConnectionInfoArrivalGate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, but sets flag 2 (0x4).
     */
    private boolean onChangeSegmentTransportConnectionInfoArrivalTerminal(com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding SegmentTransportConnectionInfoArrivalTerminal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass: it reads the model once, derives colors, drawables and the delay
     * text, writes every view, then drives the includes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared atomically, so a setVisual arriving mid-pass
        // re-marks dirty and schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a concurrent setVisual cannot swap it halfway
        // through the pass.
        SegmentVisual visual = mVisual;
        // All derived values start at null, false or 0. If the model or any sub-object is null,
        // these defaults are what get bound.
        long visualDelayInMinutes = 0;
        boolean visualDelayInMinutesGreaterThan0 = false;
        TicketsNumbersVisual visualTicketsNumbers = null;
        DetailVisual visualFlightNumber = null;
        DetailVisual visualOperatingCarrier = null;
        String visualDuration = null;
        boolean visualHidden = false;
        String visualCabinClass = null;
        boolean visualIsExpanded = false;
        DetailVisual visualSeatPower = null;
        DetailVisual visualWifi = null;
        DetailVisual visualSeatAudioVideo = null;
        boolean visualAmenitiesVisible = false;
        String visualTimeArrival = null;
        DetailVisual visualTerminalInfoArrival = null;
        DetailVisual visualGateInfoArrival = null;
        String visualNextDateWarningArrival = null;
        String visualPlaceArrival = null;
        String visualCityArrival = null;
        String visualDateArrival = null;
        boolean visualNextDateWarningVisibleArrival = false;
        String visualDateDeparture = null;
        boolean visualNextDateWarningVisibleDeparture = false;
        DetailVisual visualTerminalInfoDeparture = null;
        String visualTimeDeparture = null;
        String visualPlaceDeparture = null;
        DetailVisual visualGateInfoDeparture = null;
        String visualCityDeparture = null;
        String visualNextDateWarningDeparture = null;
        String visualCarrierName = null;
        boolean visualIsCarrierNameVisible = false;
        int arrivalIconColor = 0;
        Drawable arrivalIconDrawable = null;
        int departureIconColor = 0;
        Drawable departureIconDrawable = null;
        String visualDelayText = null;
        // Mask 0x18 covers a new model (0x8) and a full invalidation (0x10). Either one recomputes
        // every model-driven value.
        if ((dirtyFlags & 0x18L) != 0) {
            AmenitiesVisual visualAmenities = null;
            SegmentVisual.Point visualArrival = null;
            SegmentVisual.Point visualDeparture = null;
            CarrierVisual visualCarrier = null;
            boolean visualArrivalHasDifferentPlaceWarning = false;
            boolean visualDepartureHasDifferentPlaceWarning = false;

                // Each nested object is read only when its parent is non-null, so a null model
                // leaves all nested objects null too.
                if (visual != null) {
                    visualTicketsNumbers = visual.getTicketsNumbers();
                    visualFlightNumber = visual.getFlightNumber();
                    visualOperatingCarrier = visual.getOperatingCarrier();
                    visualDuration = visual.getDuration();
                    visualAmenities = visual.getAmenities();
                    visualArrival = visual.getArrival();
                    visualHidden = visual.isHidden();
                    visualCabinClass = visual.getCabinClass();
                    visualDeparture = visual.getDeparture();
                    visualCarrier = visual.getCarrier();
                    visualIsExpanded = visual.isExpanded();
                }

                // With no amenities, the three amenity includes receive null and the seat info
                // title is hidden.
                if (visualAmenities != null) {
                    visualSeatPower = visualAmenities.getSeatPower();
                    visualAmenitiesVisible = visualAmenities.isVisible();
                    visualWifi = visualAmenities.getWifi();
                    visualSeatAudioVideo = visualAmenities.getSeatAudioVideo();
                }

                // With no arrival point, the arrival warning stays false, so the arrival icon
                // falls back to the secondary color and dot.
                if (visualArrival != null) {
                    visualTimeArrival = visualArrival.getTime();
                    visualArrivalHasDifferentPlaceWarning = visualArrival.getHasDifferentPlaceWarning();
                    visualTerminalInfoArrival = visualArrival.getTerminalInfo();
                    visualNextDateWarningArrival = visualArrival.getNextDateWarning();
                    visualPlaceArrival = visualArrival.getPlace();
                    visualCityArrival = visualArrival.getCity();
                    visualNextDateWarningVisibleArrival = visualArrival.isNextDateWarningVisible();
                    visualDateArrival = visualArrival.getDate();
                    visualGateInfoArrival = visualArrival.getGateInfo();
                }
                // Records which branch of the arrival place-warning choice was taken: 0x1000 and
                // 0x100 for a warning, 0x800 and 0x80 otherwise.
                if(visualArrivalHasDifferentPlaceWarning) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80L;
                }

                // Delay minutes stay 0 when there is no departure point, so the delay text is
                // empty and hidden.
                if (visualDeparture != null) {
                    visualDelayInMinutes = visualDeparture.getDelayInMinutes();
                    visualDateDeparture = visualDeparture.getDate();
                    visualNextDateWarningVisibleDeparture = visualDeparture.isNextDateWarningVisible();
                    visualDepartureHasDifferentPlaceWarning = visualDeparture.getHasDifferentPlaceWarning();
                    visualTerminalInfoDeparture = visualDeparture.getTerminalInfo();
                    visualTimeDeparture = visualDeparture.getTime();
                    visualPlaceDeparture = visualDeparture.getPlace();
                    visualGateInfoDeparture = visualDeparture.getGateInfo();
                    visualCityDeparture = visualDeparture.getCity();
                    visualNextDateWarningDeparture = visualDeparture.getNextDateWarning();
                }
                // Same branch record for departure: 0x400 and 0x40 for a warning, 0x200 and 0x20
                // otherwise.
                if(visualDepartureHasDifferentPlaceWarning) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20L;
                }

                // The carrier name and its visibility are read separately, so a name can be set
                // yet still hidden.
                if (visualCarrier != null) {
                    visualCarrierName = visualCarrier.getName();
                    visualIsCarrierNameVisible = visualCarrier.isNameVisible();
                }

                // A place warning switches the arrival icon to the orange color and alert
                // drawable; otherwise it uses the secondary color and the dot drawable.
                arrivalIconColor = getColorFromResource(segmentArrivalIcon, visualArrivalHasDifferentPlaceWarning ? com.draviria.android.orbit.R.color.orbit_orange_normal : com.draviria.android.orbit.R.color.orbit_icon_secondary);
                arrivalIconDrawable = visualArrivalHasDifferentPlaceWarning ? AppCompatResources.getDrawable(segmentArrivalIcon.getContext(), R.drawable.ic_orbit_alert_circle_small) : AppCompatResources.getDrawable(segmentArrivalIcon.getContext(), R.drawable.travel_detail_dot);
                // Only a strictly positive delay counts. For example, 15 gives true and 0 gives
                // false; a negative value also gives false.
                visualDelayInMinutesGreaterThan0 = visualDelayInMinutes > 0;
                // Departure uses the same color rule as arrival; the drawable's ternary is placed
                // inside the call rather than around it.
                departureIconColor = visualDepartureHasDifferentPlaceWarning ? getColorFromResource(segmentDepartureIcon, com.draviria.android.orbit.R.color.orbit_orange_normal) : getColorFromResource(segmentDepartureIcon, com.draviria.android.orbit.R.color.orbit_icon_secondary);
                departureIconDrawable = AppCompatResources.getDrawable(segmentDepartureIcon.getContext(), visualDepartureHasDifferentPlaceWarning ? R.drawable.ic_orbit_alert_circle_small : R.drawable.travel_detail_dot);

                // Bit 0x4000 selects the formatted delay text below, and 0x2000 marks the no-delay
                // branch.
                if(visualDelayInMinutesGreaterThan0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
        }
        // Only a positive delay formats the string, passing the minutes as a Long argument; for
        // example, a delay of 15 passes Long 15 into the resource format.
        if ((dirtyFlags & 0x4000L) != 0) {
                visualDelayText = segmentDepartureDelay.getResources().getString(R.string.mobile_mmb_itinerary_detail_segment_header_delay_info_text, Long.valueOf(visualDelayInMinutes));
        }
        // A zero or negative delay binds the empty-string resource instead, so no stale delay text
        // survives from an earlier model.
        if ((dirtyFlags & 0x18L) != 0) {
            if (!visualDelayInMinutesGreaterThan0) {
                visualDelayText = segmentDepartureDelay.getResources().getString(com.draviria.android.shared.base.R.string.empty_string);
            }
        }
        // Every view write sits under the same 0x18 mask as the derivation, so views are only
        // touched when their values were recomputed.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingKt.bindViewVisibility(this.groupNextDayArrival, visualNextDateWarningVisibleArrival);
            ViewBindingKt.bindViewVisibility(this.groupNextDayDeparture, visualNextDateWarningVisibleDeparture);
            // This view's visibility follows the model's hidden flag.
            ViewBindingKt.bindViewVisibility(this.hiddenView, visualHidden);
            this.departureTerminalInfoItem.setVisual(visualTerminalInfoDeparture);
            this.departureGateInfoItem.setVisual(visualGateInfoDeparture);
            this.flightNumberItem.setVisual(visualFlightNumber);
            this.operatingCarrierItem.setVisual(visualOperatingCarrier);
            this.seatPowerItem.setVisual(visualSeatPower);
            this.wifiItem.setVisual(visualWifi);
            this.seatAudioVideoItem.setVisual(visualSeatAudioVideo);
            ImageViewBindingKt.bindImageViewColorFilter(this.segmentArrivalIcon, arrivalIconColor);
            ImageViewBindingAdapter.setImageDrawable(this.segmentArrivalIcon, arrivalIconDrawable);
            TextViewBindingAdapter.setText(this.segmentArrivalTimeText, visualTimeArrival);
            TextViewBindingAdapter.setText(this.segmentCabinClassText, visualCabinClass);
            // The selected state of the show-more/less icon and the expanded layout's visibility
            // both follow the same expanded flag, keeping them in step.
            ViewBindingKt.bindViewIsSelected(this.segmentCarrierShowMoreLessIcon, visualIsExpanded);
            TextViewBindingAdapter.setText(this.segmentCarrierText, visualCarrierName);
            ViewBindingKt.bindViewVisibility(this.segmentCarrierText, visualIsCarrierNameVisible);
            // The text and the visibility of the delay view both come from the same positive-delay
            // test, so the empty string is only ever set on a hidden view.
            TextViewBindingAdapter.setText(this.segmentDepartureDelay, visualDelayText);
            ViewBindingKt.bindViewVisibility(this.segmentDepartureDelay, visualDelayInMinutesGreaterThan0);
            ImageViewBindingKt.bindImageViewColorFilter(this.segmentDepartureIcon, departureIconColor);
            ImageViewBindingAdapter.setImageDrawable(this.segmentDepartureIcon, departureIconDrawable);
            TextViewBindingAdapter.setText(this.segmentDepartureTimeText, visualTimeDeparture);
            TextViewBindingAdapter.setText(this.segmentDurationText, visualDuration);
            TextViewBindingAdapter.setText(this.segmentFromCityText, visualCityDeparture);
            TextViewBindingAdapter.setText(this.segmentFromPlaceText, visualPlaceDeparture);
            TextViewBindingAdapter.setText(this.segmentNextDayArrivalDate, visualDateArrival);
            TextViewBindingAdapter.setText(this.segmentNextDayArrivalLabel, visualNextDateWarningArrival);
            TextViewBindingAdapter.setText(this.segmentNextDayDepartureDate, visualDateDeparture);
            TextViewBindingAdapter.setText(this.segmentNextDayDepartureLabel, visualNextDateWarningDeparture);
            // The tickets include gets its model here; its own view updates wait until
            // executeBindingsOn below.
            this.segmentTicketsNumbers.setVisual(visualTicketsNumbers);
            TextViewBindingAdapter.setText(this.segmentToCityText, visualCityArrival);
            TextViewBindingAdapter.setText(this.segmentToPlaceText, visualPlaceArrival);
            this.segmentTransportConnectionInfoArrivalGate.setVisual(visualGateInfoArrival);
            this.segmentTransportConnectionInfoArrivalTerminal.setVisual(visualTerminalInfoArrival);
            // Collapsing hides the whole expanded layout, including all ten includes inside it.
            ViewBindingKt.bindViewVisibility(this.segmentTransportInfoExpandedLayout, visualIsExpanded);
            ViewBindingKt.bindViewVisibility(this.segmentTransportSeatInfoTitle, visualAmenitiesVisible);
        }
        // Bit 0x10 is set only by invalidateAll, so HTML rendering of the delay view is configured
        // on the first pass and after full invalidations, not on every model change.
        if ((dirtyFlags & 0x10L) != 0) {
                TextViewBindingKt.bindTextViewIsHtmlText(this.segmentDepartureDelay, true);
        }
        // Runs each include's pending bindings now, so models passed to them above show up in the
        // same frame; the order matches hasPendingBindings.
        executeBindingsOn(departureTerminalInfoItem);
        executeBindingsOn(departureGateInfoItem);
        executeBindingsOn(flightNumberItem);
        executeBindingsOn(segmentTicketsNumbers);
        executeBindingsOn(operatingCarrierItem);
        executeBindingsOn(segmentTransportConnectionInfoArrivalTerminal);
        executeBindingsOn(segmentTransportConnectionInfoArrivalGate);
        executeBindingsOn(seatPowerItem);
        executeBindingsOn(wifiItem);
        executeBindingsOn(seatAudioVideoItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): segmentTicketsNumbers
        flag 1 (0x2L): segmentTransportConnectionInfoArrivalGate
        flag 2 (0x4L): segmentTransportConnectionInfoArrivalTerminal
        flag 3 (0x8L): visual
        flag 4 (0x10L): null
        flag 14 (0x4000L): departure delay is greater than 0
    flag mapping end*/
}

/*
 * Declares the binding for the travel-detail segment layout. It keeps final references to that
 * layout's views, including two included info-item bindings, and a SegmentDetailVisual variable.
 * Subclasses implement the setter for that variable. Instances are created either through the
 * static inflate methods, which inflate the layout by resource id, or by a subclass constructor
 * that passes in the views it has already located. The fields are assigned once in the constructor
 * and never change after that.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.draviria.android.feature.travelitinerary.ui.databinding.WidgetTravelDetailInfoItemBinding;
import com.draviria.android.search.traveldetail.viewmodel.SegmentDetailVisual;
import com.skypicker.main.R;
import com.evtevia.skypicker.widget.AsyncImageView;
import com.evtevia.skypicker.widget.DottedLineView;

public abstract class WidgetTravelDetailSegmentBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group, so setting its visibility changes every view it references at
     * once; the same holds for groupNextDayDeparture.
     */
    @NonNull
    public final Group groupNextDayArrival;
    @NonNull
    public final Group groupNextDayDeparture;
    @NonNull
    public final View segmentArrivalBackground;
    @NonNull
    public final TextView segmentArrivalTimeText;
    @NonNull
    public final TextView segmentCabinClassText;
    @NonNull
    public final View segmentCarrierBackground;
    /**
     * An image view that loads its image asynchronously, used for the carrier icon.
     */
    @NonNull
    public final AsyncImageView segmentCarrierIcon;
    @NonNull
    public final ImageView segmentCarrierShowMoreLessIcon;
    @NonNull
    public final TextView segmentCarrierText;
    @NonNull
    public final View segmentCarrierTimeline;
    @NonNull
    public final ImageView segmentCarrierTransportTypeIcon;
    @NonNull
    public final View segmentChipGroupBelowSpace;
    @NonNull
    public final TextView segmentDepartureTimeText;
    @NonNull
    public final TextView segmentDurationText;
    // variables
    protected SegmentDetailVisual mSegmentDetailVisual;

    /**
     * Implementations are expected to store the value in mSegmentDetailVisual and schedule a
     * rebind.
     */
    public abstract void setSegmentDetailVisual(@Nullable SegmentDetailVisual segmentDetailVisual);
    @Nullable
    public SegmentDetailVisual getSegmentDetailVisual() {
        return mSegmentDetailVisual;
    }
    @NonNull
    public final TextView segmentFromCityText;
    @NonNull
    public final TextView segmentFromPlaceText;
    @NonNull
    public final View segmentNextDayArrivalBackground;
    @NonNull
    public final View segmentNextDayArrivalColoredTimeline;
    @NonNull
    public final TextView segmentNextDayArrivalDate;
    @NonNull
    public final TextView segmentNextDayArrivalLabel;
    @NonNull
    public final View segmentNextDayDepartureBackground;
    @NonNull
    public final View segmentNextDayDepartureBackgroundColoredTimeline;
    @NonNull
    public final TextView segmentNextDayDepartureDate;
    @NonNull
    public final TextView segmentNextDayDepartureLabel;
    @NonNull
    public final TextView segmentToCityText;
    @NonNull
    public final TextView segmentToPlaceText;
    /**
     * A nested binding for an included info-item layout. The caller reaches its views through this
     * binding rather than through direct view fields.
     */
    @NonNull
    public final WidgetTravelDetailInfoItemBinding segmentTransportConnectionInfoArrivalGate;
    @NonNull
    public final WidgetTravelDetailInfoItemBinding segmentTransportConnectionInfoArrivalTerminal;
    /**
     * Container for the transport details shown in the expanded state.
     */
    @NonNull
    public final LinearLayout segmentTransportInfoExpandedLayout;
    @NonNull
    public final TextView segmentTransportSeatInfoTitle;

    /**
     * The caller must pass the views in this exact order, because the parameters are positional.
     * The local field count goes to the superclass and sets how many observable fields can be
     * tracked.
     */
    protected WidgetTravelDetailSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier, Group groupNextDayArrival, Group groupNextDayDeparture, View segmentArrivalBackground
        , ImageView arrivalImageView, TextView segmentArrivalTimeText, TextView segmentCabinClassText
        , View segmentCarrierBackground, AsyncImageView segmentCarrierIcon
        , ImageView segmentCarrierShowMoreLessIcon, TextView segmentCarrierText, View segmentCarrierTimeline
        , ImageView segmentCarrierTransportTypeIcon, ChipGroup chipGroup, View segmentChipGroupBelowSpace
        , ImageView departureImageView, DottedLineView departureDottedLine, TextView segmentDepartureTimeText
        , TextView segmentDurationText, Guideline guideline
        , TextView segmentFromCityText, TextView segmentFromPlaceText, View segmentNextDayArrivalBackground
        , View segmentNextDayArrivalColoredTimeline, TextView segmentNextDayArrivalDate
        , TextView segmentNextDayArrivalLabel, View segmentNextDayDepartureBackground
        , View segmentNextDayDepartureBackgroundColoredTimeline, TextView segmentNextDayDepartureDate
        , TextView segmentNextDayDepartureLabel, TextView segmentToCityText
        , DottedLineView toDottedLine, TextView segmentToPlaceText
        , WidgetTravelDetailInfoItemBinding segmentTransportConnectionInfoArrivalGate
        , WidgetTravelDetailInfoItemBinding segmentTransportConnectionInfoArrivalTerminal, TextView infoTextView
        , LinearLayout segmentTransportInfoExpandedLayout, TextView segmentTransportSeatInfoTitle) {
        // The superclass must be constructed before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupNextDayArrival = groupNextDayArrival;
        this.groupNextDayDeparture = groupNextDayDeparture;
        this.segmentArrivalBackground = segmentArrivalBackground;
        this.segmentArrivalTimeText = segmentArrivalTimeText;
        this.segmentCabinClassText = segmentCabinClassText;
        this.segmentCarrierBackground = segmentCarrierBackground;
        this.segmentCarrierIcon = segmentCarrierIcon;
        this.segmentCarrierShowMoreLessIcon = segmentCarrierShowMoreLessIcon;
        this.segmentCarrierText = segmentCarrierText;
        this.segmentCarrierTimeline = segmentCarrierTimeline;
        this.segmentCarrierTransportTypeIcon = segmentCarrierTransportTypeIcon;
        this.segmentChipGroupBelowSpace = segmentChipGroupBelowSpace;
        this.segmentDepartureTimeText = segmentDepartureTimeText;
        this.segmentDurationText = segmentDurationText;
        this.segmentFromCityText = segmentFromCityText;
        this.segmentFromPlaceText = segmentFromPlaceText;
        this.segmentNextDayArrivalBackground = segmentNextDayArrivalBackground;
        this.segmentNextDayArrivalColoredTimeline = segmentNextDayArrivalColoredTimeline;
        this.segmentNextDayArrivalDate = segmentNextDayArrivalDate;
        this.segmentNextDayArrivalLabel = segmentNextDayArrivalLabel;
        this.segmentNextDayDepartureBackground = segmentNextDayDepartureBackground;
        this.segmentNextDayDepartureBackgroundColoredTimeline = segmentNextDayDepartureBackgroundColoredTimeline;
        this.segmentNextDayDepartureDate = segmentNextDayDepartureDate;
        this.segmentNextDayDepartureLabel = segmentNextDayDepartureLabel;
        this.segmentToCityText = segmentToCityText;
        this.segmentToPlaceText = segmentToPlaceText;
        this.segmentTransportConnectionInfoArrivalGate = segmentTransportConnectionInfoArrivalGate;
        this.segmentTransportConnectionInfoArrivalTerminal = segmentTransportConnectionInfoArrivalTerminal;
        this.segmentTransportInfoExpandedLayout = segmentTransportInfoExpandedLayout;
        this.segmentTransportSeatInfoTitle = segmentTransportSeatInfoTitle;
    }

    @NonNull
    public static WidgetTravelDetailSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one has been set
        // globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetTravelDetailSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the segment layout by resource id. It attaches the result to
        // root only when attachToRoot is true, and returns the binding for the inflated views.
        return inflateInternal(
            inflater, R.layout.widget_travel_detail_segment, root, attachToRoot, component);
    }
}

/*
 * Holds the sector row's views and its one layout variable, a SectorVisual. A subclass constructor
 * receives each view already found and stores it in a final field. The setter for the visual is
 * left to the subclass, while the getter reads mSectorVisual directly. Every inflate overload ends
 * in inflateInternal with the sector layout and a binding component, the default one unless a
 * caller passes its own. bind wraps a view that has already been inflated.
 */
package com.draviria.android.feature.search.results.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.search.results.ui.R;
import com.draviria.android.feature.search.results.ui.visual.model.SectorVisual;

/**
 * Views and variables of widget_travel_result_sector.xml; WidgetTravelResultSectorBindingImpl maps and binds them.
 */
public abstract class WidgetTravelResultSectorBinding extends ViewDataBinding {
    public final android.widget.TextView arrivalCode;

    public final android.widget.TextView arrivalDate;

    public final android.widget.TextView arrivalPlace;

    public final android.widget.TextView arrivalPlaceDetail;

    public final android.widget.TextView arrivalTime;

    public final android.widget.TextView date;

    /**
     * Departure fields mirror the arrival ones above: code, date, place, place detail and time,
     * each its own TextView.
     */
    public final android.widget.TextView departureCode;

    public final android.widget.TextView departureDate;

    public final android.widget.TextView departurePlace;

    public final android.widget.TextView departurePlaceDetail;

    public final android.widget.TextView departureTime;

    /**
     * Layout helpers of the ConstraintLayout root: a guideline and a barrier. They are exposed
     * like the views but carry no content.
     */
    public final androidx.constraintlayout.widget.Guideline guidelineTimeline;

    public final androidx.constraintlayout.widget.ConstraintLayout sectorLayout;

    public final androidx.constraintlayout.widget.Barrier timelineBarrier;

    /**
     * Two separate TimelineView instances under their own ids. Nothing in this class chooses which
     * one shows.
     */
    public final com.draviria.android.feature.search.results.ui.widget.TimelineView timelineLocked;

    public final com.draviria.android.feature.search.results.ui.widget.TimelineView timelineUnlocked;

    public final com.draviria.android.feature.search.results.ui.widget.TravelResultSectorTransportLayout transportTypeGroup;

    /**
     * Protected so a subclass's setter can assign it. It holds null until something does.
     */
    protected SectorVisual mSectorVisual;

    /**
     * Views arrive in the same alphabetical order as the fields. The arguments are positional and
     * mostly TextViews, so swapping two of them still compiles but wires the wrong view to a
     * field.
     */
    protected WidgetTravelResultSectorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView arrivalCode
            , android.widget.TextView arrivalDate
            , android.widget.TextView arrivalPlace
            , android.widget.TextView arrivalPlaceDetail
            , android.widget.TextView arrivalTime
            , android.widget.TextView date
            , android.widget.TextView departureCode
            , android.widget.TextView departureDate
            , android.widget.TextView departurePlace
            , android.widget.TextView departurePlaceDetail
            , android.widget.TextView departureTime
            , androidx.constraintlayout.widget.Guideline guidelineTimeline
            , androidx.constraintlayout.widget.ConstraintLayout sectorLayout
            , androidx.constraintlayout.widget.Barrier timelineBarrier
            , com.draviria.android.feature.search.results.ui.widget.TimelineView timelineLocked
            , com.draviria.android.feature.search.results.ui.widget.TimelineView timelineUnlocked
            , com.draviria.android.feature.search.results.ui.widget.TravelResultSectorTransportLayout transportTypeGroup) {
        // _localFieldCount tells the runtime how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrivalCode = arrivalCode;
        this.arrivalDate = arrivalDate;
        this.arrivalPlace = arrivalPlace;
        this.arrivalPlaceDetail = arrivalPlaceDetail;
        this.arrivalTime = arrivalTime;
        this.date = date;
        this.departureCode = departureCode;
        this.departureDate = departureDate;
        this.departurePlace = departurePlace;
        this.departurePlaceDetail = departurePlaceDetail;
        this.departureTime = departureTime;
        this.guidelineTimeline = guidelineTimeline;
        this.sectorLayout = sectorLayout;
        this.timelineBarrier = timelineBarrier;
        this.timelineLocked = timelineLocked;
        this.timelineUnlocked = timelineUnlocked;
        this.transportTypeGroup = transportTypeGroup;
    }

    public abstract void setSectorVisual(SectorVisual sectorVisual);

    public SectorVisual getSectorVisual() {
        // Returns mSectorVisual as last assigned, or null before any assignment.
        return mSectorVisual;
    }

    public static WidgetTravelResultSectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetTravelResultSectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // component is typed Object here and passed straight to inflateInternal.
        return ViewDataBinding.<WidgetTravelResultSectorBinding>inflateInternal(inflater, R.layout.widget_travel_result_sector, root, attachToRoot, component);
    }

    public static WidgetTravelResultSectorBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached to one.
        return ViewDataBinding.<WidgetTravelResultSectorBinding>inflateInternal(inflater, R.layout.widget_travel_result_sector, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetTravelResultSectorBinding bind(View view) {
        // The layout id tells the data binding runtime which binding to create for the view. The
        // result is then cast to this type.
        return (WidgetTravelResultSectorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_travel_result_sector);
    }
}

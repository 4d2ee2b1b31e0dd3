/*
 * Declares the views of the travel result sector layout: departure and arrival text views, date
 * and duration, six guidelines, two timeline views and a transport layout. It also holds the
 * bindable sector visual that the concrete binding reads. The static inflate methods build a
 * binding for that layout, either with the default component or with one the caller passes in.
 * Callers set the sector visual through setSectorVisual once the binding exists.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.travelresults.viewmodel.SectorVisual;
import com.draviria.android.search.travelresults.widget.TravelResultSectorTransportLayout;
import com.skypicker.main.R;
import com.evtevia.skypicker.widget.TimelineView;

public abstract class WidgetTravelResultSectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalPlace;

  @NonNull
  public final TextView arrivalPlaceDetail;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departurePlace;

  @NonNull
  public final TextView departurePlaceDetail;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final Guideline guidelineArrival;

  @NonNull
  public final Guideline guidelineDeparture;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelinePlace;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline routeGuideTimeline;

  @NonNull
  public final TimelineView timelineLocked;

  @NonNull
  public final TimelineView timelineUnlocked;

  @NonNull
  public final TravelResultSectorTransportLayout transportTypeGroup;

  /**
   * The bindable sector visual, held for the concrete binding to read; the setter declared below
   * is how callers supply it.
   */
  @Bindable
  protected SectorVisual mSectorVisual;

  /**
   * The subclass passes the views in parameter order, and each one is stored in the field of the
   * same name.
   */
  protected WidgetTravelResultSectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView arrivalDate, TextView arrivalPlace,
      TextView arrivalPlaceDetail, TextView arrivalTime, TextView date, TextView departureDate,
      TextView departurePlace, TextView departurePlaceDetail, TextView departureTime,
      TextView duration, Guideline guidelineArrival, Guideline guidelineDeparture,
      Guideline guidelineEnd, Guideline guidelinePlace, Guideline guidelineStart,
      Guideline routeGuideTimeline, TimelineView timelineLocked, TimelineView timelineUnlocked,
      TravelResultSectorTransportLayout transportTypeGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalDate = arrivalDate;
    this.arrivalPlace = arrivalPlace;
    this.arrivalPlaceDetail = arrivalPlaceDetail;
    this.arrivalTime = arrivalTime;
    this.date = date;
    this.departureDate = departureDate;
    this.departurePlace = departurePlace;
    this.departurePlaceDetail = departurePlaceDetail;
    this.departureTime = departureTime;
    this.duration = duration;
    this.guidelineArrival = guidelineArrival;
    this.guidelineDeparture = guidelineDeparture;
    this.guidelineEnd = guidelineEnd;
    this.guidelinePlace = guidelinePlace;
    this.guidelineStart = guidelineStart;
    this.routeGuideTimeline = routeGuideTimeline;
    this.timelineLocked = timelineLocked;
    this.timelineUnlocked = timelineUnlocked;
    this.transportTypeGroup = transportTypeGroup;
  }

  /**
   * Abstract, so the subclass decides how the value reaches mSectorVisual and the views.
   */
  public abstract void setSectorVisual(@Nullable SectorVisual sectorVisual);

  @NonNull
  public static WidgetTravelResultSectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTravelResultSectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the sector layout resource, attaching it to root only when
    // attachToRoot is true, and returns the binding cast to this type.
    return ViewDataBinding.<WidgetTravelResultSectorBinding>inflateInternal(inflater, R.layout.widget_travel_result_sector, root, attachToRoot, component);
  }
}

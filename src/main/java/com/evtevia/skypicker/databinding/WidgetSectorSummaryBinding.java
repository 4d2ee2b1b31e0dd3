/*
 * Declares the views of a sector summary layout, plus the bindable visual they are filled from.
 * These are the departure and arrival flags and city names, a flight container with two included
 * segment bindings, and a vertical decoration strip. The implementation subclass supplies each
 * view from its inflated layout and runs the bindings.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.model.ui.steps.traveldetails.ItinerarySummaryVisual;

public abstract class WidgetSectorSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrivalFlagIconImageView;

  @NonNull
  public final TextView arrivalPlaceTextView;

  @NonNull
  public final ImageView departureFlagIconImageView;

  @NonNull
  public final TextView departurePlaceTextView;

  @NonNull
  public final LinearLayout flightContainer;

  /**
   * The implementation passes the included binding from slot 10 here and the one from slot 9 as
   * outboundContainer. Both are included inside the flight container.
   */
  @NonNull
  public final ItemSectorSummarySegmentBinding inboundContainer;

  @NonNull
  public final ItemSectorSummarySegmentBinding outboundContainer;

  @NonNull
  public final View verticalDecorationView;

  /**
   * Set through setVisual; every bound view is derived from this object alone.
   */
  @Bindable
  protected ItinerarySummaryVisual.SectorSummaryVisual mVisual;

  /**
   * The views arrive already cast by the implementation, in the order of its bindings array.
   */
  protected WidgetSectorSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrivalFlagIconImageView, TextView arrivalPlaceTextView,
      ImageView departureFlagIconImageView, TextView departurePlaceTextView,
      LinearLayout destinationsContainer, LinearLayout flightContainer,
      ItemSectorSummarySegmentBinding inboundContainer,
      ItemSectorSummarySegmentBinding outboundContainer, View verticalDecorationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrivalFlagIconImageView = arrivalFlagIconImageView;
    this.arrivalPlaceTextView = arrivalPlaceTextView;
    this.departureFlagIconImageView = departureFlagIconImageView;
    this.departurePlaceTextView = departurePlaceTextView;
    this.flightContainer = flightContainer;
    this.inboundContainer = inboundContainer;
    this.outboundContainer = outboundContainer;
    this.verticalDecorationView = verticalDecorationView;
  }
}

/*
 * Declares typed handles for the views of the widget_travel_detail_segment layout, plus the
 * SegmentVisual variable that a concrete subclass binds to them. The handles cover departure and
 * arrival times and places, carrier details, next-day markers, a chip group, an expandable
 * transport-info section and three nested bindings. Callers get an instance through inflate and
 * then pass data with setVisual. The abstract setter leaves it to the subclass to decide how the
 * views react to the visual.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.draviria.android.feature.travelitinerary.ui.R;
import com.draviria.android.feature.travelitinerary.ui.view.DottedLineView;
import com.draviria.android.feature.travelitinerary.ui.visual.SegmentVisual;
import com.draviria.android.shared.ui.view.widget.AsyncImageView;

public abstract class WidgetTravelDetailSegmentBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier sits at the edge of whichever referenced view reaches farthest.
   * Views constrained to it therefore move as those views change size.
   */
  @NonNull
  public final Barrier belowNextDayArrivalDateBarrier;

  /**
   * A ConstraintLayout Group applies visibility to all of its referenced views at once, so
   * toggling this one field shows or hides them together.
   */
  @NonNull
  public final Group groupNextDayArrival;

  /**
   * Second Group, kept separate from the arrival group so that each can be shown or hidden
   * independently.
   */
  @NonNull
  public final Group groupNextDayDeparture;

  @NonNull
  public final View segmentArrivalBackground;

  @NonNull
  public final ImageView segmentArrivalIcon;

  @NonNull
  public final TextView segmentArrivalTimeText;

  @NonNull
  public final TextView segmentCabinClassText;

  @NonNull
  public final View segmentCarrierBackground;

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

  /**
   * A Material ChipGroup lays its chips out in rows and wraps them when a row runs out of width.
   */
  @NonNull
  public final ChipGroup segmentChipGroup;

  @NonNull
  public final View segmentChipGroupBelowSpace;

  @NonNull
  public final ConstraintLayout segmentContainer;

  @NonNull
  public final TextView segmentDepartureDelay;

  @NonNull
  public final ImageView segmentDepartureIcon;

  @NonNull
  public final DottedLineView segmentDepartureStartingDottedLine;

  @NonNull
  public final TextView segmentDepartureTimeText;

  @NonNull
  public final TextView segmentDurationText;

  /**
   * A Guideline is an invisible reference line that other views in the ConstraintLayout can be
   * constrained to.
   */
  @NonNull
  public final Guideline segmentExpandableTimelineGuideline;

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

  /**
   * This is a nested binding for an included layout rather than a view; its own views and
   * variables are reached through it.
   */
  @NonNull
  public final WidgetTravelDetailTicketsNumbersBinding segmentTicketsNumbers;

  @NonNull
  public final TextView segmentToCityText;

  @NonNull
  public final DottedLineView segmentToPlaceDottedLine;

  @NonNull
  public final TextView segmentToPlaceText;

  /**
   * Two separate instances of the same info-item binding type, one for the arrival gate and one
   * for the arrival terminal. Each has its own views and state, so setting one does not affect the
   * other.
   */
  @NonNull
  public final WidgetTravelDetailInfoItemBinding segmentTransportConnectionInfoArrivalGate;

  @NonNull
  public final WidgetTravelDetailInfoItemBinding segmentTransportConnectionInfoArrivalTerminal;

  @NonNull
  public final TextView segmentTransportConnectionInfoTitle;

  @NonNull
  public final LinearLayout segmentTransportInfoExpandedLayout;

  @NonNull
  public final TextView segmentTransportSeatInfoTitle;

  @Bindable
  protected SegmentVisual mVisual;

  /**
   * Parameters arrive in alphabetical order of field name and are stored one to one. A subclass
   * must pass each view or nested binding in exactly this order. Several of them share a type,
   * such as View, TextView, ImageView or WidgetTravelDetailInfoItemBinding, so a swap would still
   * compile while wiring the wrong view.
   */
  protected WidgetTravelDetailSegmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier belowNextDayArrivalDateBarrier, Group groupNextDayArrival,
      Group groupNextDayDeparture, View segmentArrivalBackground, ImageView segmentArrivalIcon,
      TextView segmentArrivalTimeText, TextView segmentCabinClassText, View segmentCarrierBackground,
      AsyncImageView segmentCarrierIcon, ImageView segmentCarrierShowMoreLessIcon,
      TextView segmentCarrierText, View segmentCarrierTimeline,
      ImageView segmentCarrierTransportTypeIcon, ChipGroup segmentChipGroup,
      View segmentChipGroupBelowSpace, ConstraintLayout segmentContainer,
      TextView segmentDepartureDelay, ImageView segmentDepartureIcon,
      DottedLineView segmentDepartureStartingDottedLine, TextView segmentDepartureTimeText,
      TextView segmentDurationText, Guideline segmentExpandableTimelineGuideline,
      TextView segmentFromCityText, TextView segmentFromPlaceText,
      View segmentNextDayArrivalBackground, View segmentNextDayArrivalColoredTimeline,
      TextView segmentNextDayArrivalDate, TextView segmentNextDayArrivalLabel,
      View segmentNextDayDepartureBackground,
      View segmentNextDayDepartureBackgroundColoredTimeline, TextView segmentNextDayDepartureDate,
      TextView segmentNextDayDepartureLabel,
      WidgetTravelDetailTicketsNumbersBinding segmentTicketsNumbers, TextView segmentToCityText,
      DottedLineView segmentToPlaceDottedLine, TextView segmentToPlaceText,
      WidgetTravelDetailInfoItemBinding segmentTransportConnectionInfoArrivalGate,
      WidgetTravelDetailInfoItemBinding segmentTransportConnectionInfoArrivalTerminal,
      TextView segmentTransportConnectionInfoTitle, LinearLayout segmentTransportInfoExpandedLayout,
      TextView segmentTransportSeatInfoTitle) {
    // The superclass keeps the binding component, the root view and the number of local fields the
    // subclass will observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.belowNextDayArrivalDateBarrier = belowNextDayArrivalDateBarrier;
    this.groupNextDayArrival = groupNextDayArrival;
    this.groupNextDayDeparture = groupNextDayDeparture;
    this.segmentArrivalBackground = segmentArrivalBackground;
    this.segmentArrivalIcon = segmentArrivalIcon;
    this.segmentArrivalTimeText = segmentArrivalTimeText;
    this.segmentCabinClassText = segmentCabinClassText;
    this.segmentCarrierBackground = segmentCarrierBackground;
    this.segmentCarrierIcon = segmentCarrierIcon;
    this.segmentCarrierShowMoreLessIcon = segmentCarrierShowMoreLessIcon;
    this.segmentCarrierText = segmentCarrierText;
    this.segmentCarrierTimeline = segmentCarrierTimeline;
    this.segmentCarrierTransportTypeIcon = segmentCarrierTransportTypeIcon;
    this.segmentChipGroup = segmentChipGroup;
    this.segmentChipGroupBelowSpace = segmentChipGroupBelowSpace;
    this.segmentContainer = segmentContainer;
    this.segmentDepartureDelay = segmentDepartureDelay;
    this.segmentDepartureIcon = segmentDepartureIcon;
    this.segmentDepartureStartingDottedLine = segmentDepartureStartingDottedLine;
    this.segmentDepartureTimeText = segmentDepartureTimeText;
    this.segmentDurationText = segmentDurationText;
    this.segmentExpandableTimelineGuideline = segmentExpandableTimelineGuideline;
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
    this.segmentTicketsNumbers = segmentTicketsNumbers;
    this.segmentToCityText = segmentToCityText;
    this.segmentToPlaceDottedLine = segmentToPlaceDottedLine;
    this.segmentToPlaceText = segmentToPlaceText;
    this.segmentTransportConnectionInfoArrivalGate = segmentTransportConnectionInfoArrivalGate;
    this.segmentTransportConnectionInfoArrivalTerminal = segmentTransportConnectionInfoArrivalTerminal;
    this.segmentTransportConnectionInfoTitle = segmentTransportConnectionInfoTitle;
    this.segmentTransportInfoExpandedLayout = segmentTransportInfoExpandedLayout;
    this.segmentTransportSeatInfoTitle = segmentTransportSeatInfoTitle;
  }

  /**
   * Abstract so that the concrete binding decides which dirty bits to set and which views to
   * refresh; null is accepted.
   */
  public abstract void setVisual(@Nullable SegmentVisual visual);

  /**
   * Convenience overload that fills in the default binding component from DataBindingUtil.
   */
  @NonNull
  public static WidgetTravelDetailSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static WidgetTravelDetailSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates widget_travel_detail_segment and returns its binding cast to this type. The root is
    // added to parent only when attachToParent is true.
    return ViewDataBinding.<WidgetTravelDetailSegmentBinding>inflateInternal(inflater, R.layout.widget_travel_detail_segment, parent, attachToParent, component);
  }
}

/*
 * Declares the abstract binding for the check-in segment layout: a header area, an expandable area
 * with four step rows, and primary and secondary action buttons. Each step row pairs a
 * CheckInCellLayout with an icon TextView, and three of the rows also have a line view. The
 * constructor receives every view already resolved and stores it in a public final field; the
 * Barrier and Guideline arguments are accepted but not kept. The subclass applies the model held
 * in mCheckInSegment, and the static inflate methods create that subclass from
 * widget_check_in_segment.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.model.checkin.ui.CheckInSegmentVisual;
import com.draviria.android.managemybooking.widget.checkin.CheckInCellLayout;
import com.draviria.android.orbit.widget.OrbitButton;
import com.skypicker.main.R;
import com.evtevia.skypicker.widget.AsyncImageView;
import com.evtevia.skypicker.widget.LoadingButton;

public abstract class WidgetCheckInSegmentBinding extends ViewDataBinding {
  /**
   * Shown only when the model's button style is PRIMARY and its button type is not NONE. Its text
   * is the segment's buttonText.
   */
  public final LoadingButton checkInButtonPrimary;

  /**
   * The SECONDARY counterpart of checkInButtonPrimary, with the same text.
   */
  public final OrbitButton checkInButtonSecondary;

  public final AsyncImageView checkInCarrierIcon;

  public final ConstraintLayout checkInContainer;

  public final ConstraintLayout checkInExpandableContainer;

  public final ConstraintLayout checkInHeaderContainer;

  /**
   * The model's areIconsShown value is bound to this ConstraintLayout Group, which applies it to
   * every view the group references.
   */
  public final Group checkInIconsGroup;

  public final ProgressBar checkInProgressBar;

  public final TextView checkInRouteText;

  public final ImageView checkInShowMoreLessIcon;

  public final TextView checkInStatusText;

  public final CheckInCellLayout checkInStepAirline;

  public final TextView checkInStepAirlineIcon;

  public final View checkInStepAirlineLine;

  /**
   * Unlike the other three steps, the boarding pass step has no line view.
   */
  public final CheckInCellLayout checkInStepBoardingPass;

  public final TextView checkInStepBoardingPassIcon;

  public final CheckInCellLayout checkInStepPassports;

  public final TextView checkInStepPassportsIcon;

  public final View checkInStepPassportsLine;

  public final CheckInCellLayout checkInStepProcessing;

  public final TextView checkInStepProcessingIcon;

  public final View checkInStepProcessingLine;

  /**
   * The divider, progress bar, carrier icon and header container are exposed to callers, but the
   * binding never writes to them.
   */
  public final View checkInTopDivider;

  protected CheckInSegmentVisual mCheckInSegment;

  /**
   * The Barrier and Guideline parameters are only received so the subclass can pass every mapped
   * slot. No field stores them.
   */
  protected WidgetCheckInSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton checkInButtonPrimary, OrbitButton checkInButtonSecondary,
      AsyncImageView checkInCarrierIcon, ConstraintLayout checkInContainer,
      ConstraintLayout checkInExpandableContainer, ConstraintLayout checkInHeaderContainer,
      Group checkInIconsGroup, ProgressBar checkInProgressBar, TextView checkInRouteText,
      ImageView checkInShowMoreLessIcon, Barrier checkInStatusIconsBarrier,
      Guideline checkInStatusIconsGuide, TextView checkInStatusText,
      CheckInCellLayout checkInStepAirline, TextView checkInStepAirlineIcon,
      View checkInStepAirlineLine, CheckInCellLayout checkInStepBoardingPass,
      TextView checkInStepBoardingPassIcon, CheckInCellLayout checkInStepPassports,
      TextView checkInStepPassportsIcon, View checkInStepPassportsLine,
      CheckInCellLayout checkInStepProcessing, TextView checkInStepProcessingIcon,
      View checkInStepProcessingLine, View checkInTopDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkInButtonPrimary = checkInButtonPrimary;
    this.checkInButtonSecondary = checkInButtonSecondary;
    this.checkInCarrierIcon = checkInCarrierIcon;
    this.checkInContainer = checkInContainer;
    this.checkInExpandableContainer = checkInExpandableContainer;
    this.checkInHeaderContainer = checkInHeaderContainer;
    this.checkInIconsGroup = checkInIconsGroup;
    this.checkInProgressBar = checkInProgressBar;
    this.checkInRouteText = checkInRouteText;
    this.checkInShowMoreLessIcon = checkInShowMoreLessIcon;
    this.checkInStatusText = checkInStatusText;
    this.checkInStepAirline = checkInStepAirline;
    this.checkInStepAirlineIcon = checkInStepAirlineIcon;
    this.checkInStepAirlineLine = checkInStepAirlineLine;
    this.checkInStepBoardingPass = checkInStepBoardingPass;
    this.checkInStepBoardingPassIcon = checkInStepBoardingPassIcon;
    this.checkInStepPassports = checkInStepPassports;
    this.checkInStepPassportsIcon = checkInStepPassportsIcon;
    this.checkInStepPassportsLine = checkInStepPassportsLine;
    this.checkInStepProcessing = checkInStepProcessing;
    this.checkInStepProcessingIcon = checkInStepProcessingIcon;
    this.checkInStepProcessingLine = checkInStepProcessingLine;
    this.checkInTopDivider = checkInTopDivider;
  }

  public abstract void setCheckInSegment(CheckInSegmentVisual checkInSegment);

  public static WidgetCheckInSegmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCheckInSegmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The runtime resolves the concrete binding class from the layout id. The cast is unchecked.
    return ViewDataBinding.<WidgetCheckInSegmentBinding>inflateInternal(inflater, R.layout.widget_check_in_segment, root, attachToRoot, component);
  }
}

/*
 * Holds the views of a sort tag picker layout bound to a SortTagPickerViewModel. The views are a
 * close button, a nested scroll view, a sort options list, and a more-options area with a title
 * and two chevron text views. Two parallel groups, first and return, each have four containers for
 * earliest and latest takeoff and landing, with a duration and a price text view for each
 * container. The constructor receives the views from the concrete binding and passes the observer
 * count to ViewDataBinding; the view model reference is kept in mViewModel for the concrete class
 * to set and read.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel;

/**
 * Abstract: a subclass supplies the view lookup and the binding logic that fills these views,
 * while this class only keeps the references.
 */
public abstract class FragmentSortTagPickerBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton closeButton;

  /**
   * First group: four ConstraintLayout containers, each followed by its duration and price
   * TextViews in the same order.
   */
  @NonNull
  public final ConstraintLayout firstEarliestLandingContainer;

  @NonNull
  public final TextView firstEarliestLandingSubtitleDurationTextView;

  @NonNull
  public final TextView firstEarliestLandingSubtitlePriceTextView;

  @NonNull
  public final ConstraintLayout firstEarliestTakeoffContainer;

  @NonNull
  public final TextView firstEarliestTakeoffSubtitleDurationTextView;

  @NonNull
  public final TextView firstEarliestTakeoffSubtitlePriceTextView;

  @NonNull
  public final ConstraintLayout firstLatestLandingContainer;

  @NonNull
  public final TextView firstLatestLandingSubtitleDurationTextView;

  @NonNull
  public final TextView firstLatestLandingSubtitlePriceTextView;

  @NonNull
  public final ConstraintLayout firstLatestTakeoffContainer;

  @NonNull
  public final TextView firstLatestTakeoffSubtitleDurationTextView;

  @NonNull
  public final TextView firstLatestTakeoffSubtitlePriceTextView;

  /**
   * The two route title views head the first group and the return group.
   */
  @NonNull
  public final TextView fromFirstAirportToReturnAirportTitleTextView;

  @NonNull
  public final TextView fromReturnAirportToFirstAirportTitleTextView;

  /**
   * Container of the more options area, which holds the chevron and title views declared below.
   */
  @NonNull
  public final ConstraintLayout moreOptionsContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * One chevron TextView for each direction; nothing in this class sets which one is visible.
   */
  @NonNull
  public final TextView optionsChevronDownIconTextView;

  @NonNull
  public final TextView optionsChevronUpIconTextView;

  @NonNull
  public final TextView optionsTitleTextView;

  /**
   * The return group has the same four containers and paired duration and price views as the first
   * group, field for field.
   */
  @NonNull
  public final ConstraintLayout returnEarliestLandingContainer;

  @NonNull
  public final TextView returnEarliestLandingSubtitleDurationTextView;

  @NonNull
  public final TextView returnEarliestLandingSubtitlePriceTextView;

  @NonNull
  public final ConstraintLayout returnEarliestTakeoffContainer;

  @NonNull
  public final TextView returnEarliestTakeoffSubtitleDurationTextView;

  @NonNull
  public final TextView returnEarliestTakeoffSubtitlePriceTextView;

  @NonNull
  public final ConstraintLayout returnLatestLandingContainer;

  @NonNull
  public final TextView returnLatestLandingSubtitleDurationTextView;

  @NonNull
  public final TextView returnLatestLandingSubtitlePriceTextView;

  @NonNull
  public final ConstraintLayout returnLatestTakeoffContainer;

  @NonNull
  public final TextView returnLatestTakeoffSubtitleDurationTextView;

  @NonNull
  public final TextView returnLatestTakeoffSubtitlePriceTextView;

  /**
   * LinearLayout wrappers, one for each whole group.
   */
  @NonNull
  public final LinearLayout sortFirstFlightContainer;

  /**
   * List of sort options; this class sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView sortOptionsRecyclerView;

  @NonNull
  public final LinearLayout sortReturnFlightContainer;

  @Bindable
  protected SortTagPickerViewModel mViewModel;

  /**
   * Parameters follow the layout's view order; the body below stores those that have a matching
   * field.
   */
  protected FragmentSortTagPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrbitButton closeButton, ConstraintLayout firstEarliestLandingContainer,
      TextView firstEarliestLandingTitleTextView,
      TextView firstEarliestLandingSubtitleDurationTextView,
      TextView firstEarliestLandingSubtitlePriceTextView,
      TextView firstEarliestLandingTrailingTextView,
      ConstraintLayout firstEarliestTakeoffContainer,
      TextView firstEarliestTakeoffTitleTextView,
      TextView firstEarliestTakeoffSubtitleDurationTextView,
      TextView firstEarliestTakeoffSubtitlePriceTextView,
      TextView firstEarliestTakeoffTrailingTextView,
      ConstraintLayout firstLatestLandingContainer, TextView firstLatestLandingTitleTextView,
      TextView firstLatestLandingSubtitleDurationTextView,
      TextView firstLatestLandingSubtitlePriceTextView,
      TextView firstLatestLandingTrailingTextView,
      ConstraintLayout firstLatestTakeoffContainer, TextView firstLatestTakeoffTitleTextView,
      TextView firstLatestTakeoffSubtitleDurationTextView,
      TextView firstLatestTakeoffSubtitlePriceTextView,
      TextView firstLatestTakeoffTrailingTextView,
      TextView fromFirstAirportToReturnAirportTitleTextView,
      TextView fromReturnAirportToFirstAirportTitleTextView,
      ConstraintLayout moreOptionsContainer, NestedScrollView nestedScrollView,
      TextView optionsChevronDownIconTextView, TextView optionsChevronUpIconTextView,
      TextView optionsTrailingTextView, TextView optionsTitleTextView,
      ConstraintLayout returnEarliestLandingContainer,
      TextView returnEarliestLandingTitleTextView,
      TextView returnEarliestLandingSubtitleDurationTextView,
      TextView returnEarliestLandingSubtitlePriceTextView,
      TextView returnEarliestLandingTrailingTextView,
      ConstraintLayout returnEarliestTakeoffContainer,
      TextView returnEarliestTakeoffTitleTextView,
      TextView returnEarliestTakeoffSubtitleDurationTextView,
      TextView returnEarliestTakeoffSubtitlePriceTextView,
      TextView returnEarliestTakeoffTrailingTextView,
      ConstraintLayout returnLatestLandingContainer, TextView returnLatestLandingTitleTextView,
      TextView returnLatestLandingSubtitleDurationTextView,
      TextView returnLatestLandingSubtitlePriceTextView,
      TextView returnLatestLandingTrailingTextView,
      ConstraintLayout returnLatestTakeoffContainer, TextView returnLatestTakeoffTitleTextView,
      TextView returnLatestTakeoffSubtitleDurationTextView,
      TextView returnLatestTakeoffSubtitlePriceTextView,
      TextView returnLatestTakeoffTrailingTextView, LinearLayout sortFirstFlightContainer,
      RecyclerView sortOptionsRecyclerView, LinearLayout sortReturnFlightContainer,
      TextView sortReturnFlightTitleTextView) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; Java requires this call
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments with no null checks, so a null argument is stored as is despite
    // @NonNull.
    this.closeButton = closeButton;
    this.firstEarliestLandingContainer = firstEarliestLandingContainer;
    this.firstEarliestLandingSubtitleDurationTextView = firstEarliestLandingSubtitleDurationTextView;
    this.firstEarliestLandingSubtitlePriceTextView = firstEarliestLandingSubtitlePriceTextView;
    this.firstEarliestTakeoffContainer = firstEarliestTakeoffContainer;
    this.firstEarliestTakeoffSubtitleDurationTextView = firstEarliestTakeoffSubtitleDurationTextView;
    this.firstEarliestTakeoffSubtitlePriceTextView = firstEarliestTakeoffSubtitlePriceTextView;
    this.firstLatestLandingContainer = firstLatestLandingContainer;
    this.firstLatestLandingSubtitleDurationTextView = firstLatestLandingSubtitleDurationTextView;
    this.firstLatestLandingSubtitlePriceTextView = firstLatestLandingSubtitlePriceTextView;
    this.firstLatestTakeoffContainer = firstLatestTakeoffContainer;
    this.firstLatestTakeoffSubtitleDurationTextView = firstLatestTakeoffSubtitleDurationTextView;
    this.firstLatestTakeoffSubtitlePriceTextView = firstLatestTakeoffSubtitlePriceTextView;
    this.fromFirstAirportToReturnAirportTitleTextView = fromFirstAirportToReturnAirportTitleTextView;
    this.fromReturnAirportToFirstAirportTitleTextView = fromReturnAirportToFirstAirportTitleTextView;
    this.moreOptionsContainer = moreOptionsContainer;
    this.nestedScrollView = nestedScrollView;
    this.optionsChevronDownIconTextView = optionsChevronDownIconTextView;
    this.optionsChevronUpIconTextView = optionsChevronUpIconTextView;
    this.optionsTitleTextView = optionsTitleTextView;
    this.returnEarliestLandingContainer = returnEarliestLandingContainer;
    this.returnEarliestLandingSubtitleDurationTextView = returnEarliestLandingSubtitleDurationTextView;
    this.returnEarliestLandingSubtitlePriceTextView = returnEarliestLandingSubtitlePriceTextView;
    this.returnEarliestTakeoffContainer = returnEarliestTakeoffContainer;
    this.returnEarliestTakeoffSubtitleDurationTextView = returnEarliestTakeoffSubtitleDurationTextView;
    this.returnEarliestTakeoffSubtitlePriceTextView = returnEarliestTakeoffSubtitlePriceTextView;
    this.returnLatestLandingContainer = returnLatestLandingContainer;
    this.returnLatestLandingSubtitleDurationTextView = returnLatestLandingSubtitleDurationTextView;
    this.returnLatestLandingSubtitlePriceTextView = returnLatestLandingSubtitlePriceTextView;
    this.returnLatestTakeoffContainer = returnLatestTakeoffContainer;
    this.returnLatestTakeoffSubtitleDurationTextView = returnLatestTakeoffSubtitleDurationTextView;
    this.returnLatestTakeoffSubtitlePriceTextView = returnLatestTakeoffSubtitlePriceTextView;
    this.sortFirstFlightContainer = sortFirstFlightContainer;
    this.sortOptionsRecyclerView = sortOptionsRecyclerView;
    this.sortReturnFlightContainer = sortReturnFlightContainer;
  }
}

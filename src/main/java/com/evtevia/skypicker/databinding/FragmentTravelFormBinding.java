/*
 * Declares the views of a travel form layout as public final fields for a binding subclass, along
 * with the mViewModel field that subclass fills. The constructor passes the observable-field count
 * to the base class and stores each view, so callers reach the views without lookups by id.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.travelform.viewmodel.TravelFormViewModel;
import com.draviria.android.search.travelform.widget.BannerWidget;

public abstract class FragmentTravelFormBinding extends ViewDataBinding {
  @NonNull
  public final BannerWidget bottomBannerContainer;

  @NonNull
  public final TextView cabinClassTextView;

  @NonNull
  public final OrbitButton closeButton;

  @NonNull
  public final TextView flightTypeIconTextView;

  @NonNull
  public final FrameLayout flightTypePassengersClassPaddedContainer;

  @NonNull
  public final View flightTypePassengersDivider;

  @NonNull
  public final TextView modifyJourneyTitleTextView;

  @Nullable
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView passengersCountTextView;

  @NonNull
  public final OrbitButton searchButton;

  @NonNull
  public final LinearLayout searchButtonContainer;

  @NonNull
  public final TextView searchTypeLabelTextView;

  @Nullable
  public final RecyclerView travelRecyclerView;

  /**
   * This field is protected and non-final, so a subclass can assign it, and it stays null until
   * assigned.
   */
  protected TravelFormViewModel mViewModel;

  protected FragmentTravelFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerWidget bottomBannerContainer, TextView cabinClassTextView, OrbitButton closeButton,
      TextView flightTypeIconTextView, ConstraintLayout flightTypePassengersClassContainer,
      FrameLayout flightTypePassengersClassPaddedContainer, View flightTypePassengersDivider,
      TextView modifyJourneyTitleTextView, NestedScrollView nestedScrollView,
      TextView passengersCountTextView, OrbitButton searchButton, LinearLayout searchButtonContainer,
      TextView searchTypeLabelTextView, RecyclerView travelRecyclerView) {
    // The base class receives _localFieldCount, the number of observable fields the subclass
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBannerContainer = bottomBannerContainer;
    this.cabinClassTextView = cabinClassTextView;
    this.closeButton = closeButton;
    this.flightTypeIconTextView = flightTypeIconTextView;
    this.flightTypePassengersClassPaddedContainer = flightTypePassengersClassPaddedContainer;
    this.flightTypePassengersDivider = flightTypePassengersDivider;
    this.modifyJourneyTitleTextView = modifyJourneyTitleTextView;
    this.nestedScrollView = nestedScrollView;
    this.passengersCountTextView = passengersCountTextView;
    this.searchButton = searchButton;
    this.searchButtonContainer = searchButtonContainer;
    this.searchTypeLabelTextView = searchTypeLabelTextView;
    this.travelRecyclerView = travelRecyclerView;
  }
}

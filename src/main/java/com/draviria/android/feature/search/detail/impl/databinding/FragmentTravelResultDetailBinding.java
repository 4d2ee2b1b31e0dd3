/*
 * Base binding for the travel result detail screen. It holds a non-null field for each of fourteen
 * views in the layout, among them the scroll view, the sticky header parts, the dividers,
 * trueHiddenCitiesBanner and the bottom buttons. It also holds the view model that drives them.
 * Subclasses locate the views and hand them to the constructor in a fixed order, and they hold the
 * logic that reads the view model and updates these views.
 */
package com.draviria.android.feature.search.detail.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.search.detail.impl.viewmodel.TravelResultDetailViewModel;
import com.draviria.android.feature.travelitinerary.ui.ItineraryDetailWidget;
import com.draviria.android.feature.truehiddencities.banner.TrueHiddenCitiesBannerWidget;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class FragmentTravelResultDetailBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton buttonContinue;

  @NonNull
  public final ComposeView buttonFareLock;

  @NonNull
  public final View buttonGradient;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ItineraryDetailWidget itineraryScrollableWidget;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout stickyHeader;

  @NonNull
  public final View stickyHeaderGradient;

  @NonNull
  public final View stickyHeaderSeparator;

  @NonNull
  public final TextView stickyHeaderText;

  @NonNull
  public final View thcBottomDivider;

  @NonNull
  public final View thcTopDivider;

  @NonNull
  public final ConstraintLayout travelDetailRoot;

  @NonNull
  public final TrueHiddenCitiesBannerWidget trueHiddenCitiesBanner;

  /**
   * Bindable, so a change to it can be announced to property listeners. The subclass reads it at
   * the start of each binding pass, and a null model leaves every bound value at its default.
   */
  @Bindable
  protected TravelResultDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers. Each
   * view is stored exactly as passed. Many parameters share a type, so the argument order has to
   * match this signature or the fields point at the wrong views.
   */
  protected FragmentTravelResultDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrbitButton buttonContinue, ComposeView buttonFareLock, View buttonGradient,
      ComposeView composeView, ItineraryDetailWidget itineraryScrollableWidget,
      NestedScrollView scrollView, LinearLayout stickyHeader, View stickyHeaderGradient,
      View stickyHeaderSeparator, TextView stickyHeaderText, View thcBottomDivider,
      View thcTopDivider, ConstraintLayout travelDetailRoot,
      TrueHiddenCitiesBannerWidget trueHiddenCitiesBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.buttonFareLock = buttonFareLock;
    this.buttonGradient = buttonGradient;
    this.composeView = composeView;
    this.itineraryScrollableWidget = itineraryScrollableWidget;
    this.scrollView = scrollView;
    this.stickyHeader = stickyHeader;
    this.stickyHeaderGradient = stickyHeaderGradient;
    this.stickyHeaderSeparator = stickyHeaderSeparator;
    this.stickyHeaderText = stickyHeaderText;
    this.thcBottomDivider = thcBottomDivider;
    this.thcTopDivider = thcTopDivider;
    this.travelDetailRoot = travelDetailRoot;
    this.trueHiddenCitiesBanner = trueHiddenCitiesBanner;
  }
}

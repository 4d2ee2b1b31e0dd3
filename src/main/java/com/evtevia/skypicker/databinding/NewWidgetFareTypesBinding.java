/*
 * Declares the binding type for a fare-types widget layout. It holds a view model reference and
 * final references to two banners, the header and description texts, a feature container and three
 * nested fare-type bindings. The binding logic is left to a subclass, which locates the views,
 * passes them in through the protected constructor and stores mViewModel when one is supplied.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.faretypes.viewmodel.FareTypesWidgetViewModel;

public abstract class NewWidgetFareTypesBinding extends ViewDataBinding {
  /**
   * Null until a subclass setter stores a view model; the subclass reads it at the start of each
   * binding pass.
   */
  protected FareTypesWidgetViewModel mViewModel;

  @NonNull
  public final LinearLayout cancellationBanner;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView detailsHeaderTextView;

  @NonNull
  public final ViewFareTypeBinding fareTypeFlexi;

  @NonNull
  public final ViewFareTypeBinding fareTypeSaver;

  @NonNull
  public final ViewFareTypeBinding fareTypeStandard;

  @NonNull
  public final LinearLayout loyaltyPointsBanner;

  @NonNull
  public final LinearLayout serviceFeaturesContainer;

  protected NewWidgetFareTypesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cancellationBanner, TextView descriptionTextView, TextView detailsHeaderTextView,
      ViewFareTypeBinding fareTypeFlexi, ViewFareTypeBinding fareTypeSaver,
      ViewFareTypeBinding fareTypeStandard, LinearLayout loyaltyPointsBanner, Space popularTextSpace,
      LinearLayout serviceFeaturesContainer, TextView titleTextView) {
    // The superclass is set up with the count of observed local fields before any view reference
    // is stored, so every view argument must already be resolved when this constructor is called.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancellationBanner = cancellationBanner;
    this.descriptionTextView = descriptionTextView;
    this.detailsHeaderTextView = detailsHeaderTextView;
    this.fareTypeFlexi = fareTypeFlexi;
    this.fareTypeSaver = fareTypeSaver;
    this.fareTypeStandard = fareTypeStandard;
    this.loyaltyPointsBanner = loyaltyPointsBanner;
    this.serviceFeaturesContainer = serviceFeaturesContainer;
  }
}

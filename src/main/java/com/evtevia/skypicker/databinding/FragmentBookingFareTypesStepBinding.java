/*
 * Base binding for the fare-types step layout. It exposes the fare-types widget and its skeleton
 * loading placeholder, and holds the step view model as the bindable mViewModel, which the
 * subclass reads when binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class FragmentBookingFareTypesStepBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Protected so the subclass can store it through setViewModel and read it in executeBindings.
   */
  @Bindable
  protected com.draviria.android.booking.viewmodel.steps.faretypes.FareTypesStepViewModel mViewModel;

  @NonNull
  public final com.draviria.android.faretypes.widget.FareTypesWidget fareTypes;
  @NonNull
  public final com.draviria.android.ancillaries.widget.booking.ServiceChoiceSkeletonWidget fareTypesLoading;

  protected FragmentBookingFareTypesStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.draviria.android.faretypes.widget.FareTypesWidget fareTypes,
      com.draviria.android.ancillaries.widget.booking.ServiceChoiceSkeletonWidget fareTypesLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both widgets come from the mapped bindings array and do not change afterwards.
    this.fareTypes = fareTypes;
    this.fareTypesLoading = fareTypesLoading;
  }
}

/*
 * Base binding type that holds a protected SummaryBannerViewModel for subclasses and forwards its
 * constructor arguments to ViewDataBinding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WidgetBookingSummaryBannersBinding extends ViewDataBinding {
  protected com.draviria.android.booking.viewmodel.steps.traveldetails.banner.prebooking.SummaryBannerViewModel mViewModel;
  protected WidgetBookingSummaryBannersBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

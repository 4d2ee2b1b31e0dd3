/*
 * Base class for the bookings banner list binding. It holds the bindable BannerViewModel and
 * passes the root view and the observable slot count up; the subclass does the binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.viewmodel.steps.traveldetails.banner.prebooking.BannerViewModel;

public abstract class WidgetBookingMyBookingBannersBinding extends ViewDataBinding {
  @Bindable
  protected BannerViewModel mViewModel;

  protected WidgetBookingMyBookingBannersBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

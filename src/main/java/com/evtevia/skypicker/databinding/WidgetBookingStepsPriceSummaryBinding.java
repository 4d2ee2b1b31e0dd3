/*
 * Base binding for the price summary card. It keeps the fee, total and divider views that its
 * subclass writes, plus a protected PriceSummaryViewModel reference. Its constructor forwards the
 * component, root and local field count to ViewDataBinding and stores those views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WidgetBookingStepsPriceSummaryBinding extends ViewDataBinding {
  public final TextView baseFare;
  public final View detailsServiceFeeDivider;
  public final TextView fareTypeFee;
  public final TextView fareTypeFeeLabel;
  public final TextView otherFees;
  public final TextView serviceFee;
  public final View serviceFeeTotalDivider;
  public final TextView textTotalPrice;
  /**
   * Assigned by the subclass in setViewModel and read in executeBindings.
   */
  protected com.draviria.android.booking.viewmodel.steps.price.summary.PriceSummaryViewModel mViewModel;
  /**
   * The argument order must match the bindings array casts in the subclass constructor.
   */
  protected WidgetBookingStepsPriceSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView baseFare, TextView baseFareLabel, View detailsServiceFeeDivider,
      LinearLayout discountDetails, TextView fareTypeFee, TextView fareTypeFeeLabel,
      LinearLayout orderItems, TextView otherFees, TextView otherFeesLabel, TextView serviceFee,
      TextView serviceFeeLabel, View serviceFeeTotalDivider, TextView textTotal,
      TextView textTotalPrice, LinearLayout totalContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseFare = baseFare;
    this.detailsServiceFeeDivider = detailsServiceFeeDivider;
    this.fareTypeFee = fareTypeFee;
    this.fareTypeFeeLabel = fareTypeFeeLabel;
    this.otherFees = otherFees;
    this.serviceFee = serviceFee;
    this.serviceFeeTotalDivider = serviceFeeTotalDivider;
    this.textTotalPrice = textTotalPrice;
  }
}

/*
 * Base type for the loyalty redemption widget binding. It exposes the included payment method
 * layout binding and holds the LoyaltyRedemptionViewModel slot, while a subclass constructor
 * supplies the child binding and the count of observed fields.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.payment.viewmodel.LoyaltyRedemptionViewModel;

public abstract class WidgetPaymentLoyaltyRedemptionBinding extends ViewDataBinding {
  public final LayoutPaymentMethodBinding method;

  protected LoyaltyRedemptionViewModel mViewModel;

  protected WidgetPaymentLoyaltyRedemptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutPaymentMethodBinding method) {
    super(_bindingComponent, _root, _localFieldCount);
    this.method = method;
  }
}

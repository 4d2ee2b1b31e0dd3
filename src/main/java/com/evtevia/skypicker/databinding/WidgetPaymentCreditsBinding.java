/*
 * Base type for the credits payment widget binding. It exposes the included payment method layout
 * binding as method and holds the CreditsViewModel that subclasses bind from.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.payment.viewmodel.CreditsViewModel;

public abstract class WidgetPaymentCreditsBinding extends ViewDataBinding {
  public final LayoutPaymentMethodBinding method;

  protected CreditsViewModel mViewModel;

  protected WidgetPaymentCreditsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutPaymentMethodBinding method) {
    super(_bindingComponent, _root, _localFieldCount);
    this.method = method;
  }
}

/*
 * Abstract binding for the card-currency warning layout. It declares no view fields, holds a
 * bindable CardCurrencyWarningVisual, and leaves setVisual to subclasses.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.payment.model.view.CardCurrencyWarningVisual;

public abstract class LayoutPaymentCardCurrencyWarningBinding extends ViewDataBinding {
  /**
   * Protected for subclass access; null until assigned.
   */
  @Bindable
  protected CardCurrencyWarningVisual mVisual;

  protected LayoutPaymentCardCurrencyWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVisual(@Nullable CardCurrencyWarningVisual visual);
}

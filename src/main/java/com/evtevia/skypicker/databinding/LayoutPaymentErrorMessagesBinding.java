/*
 * Base class for bindings that take a whole PaymentErrorVisual. It holds the visual in mVisual and
 * leaves storing and applying it to the subclass through the abstract setVisual.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.payment.model.view.PaymentErrorVisual;

public abstract class LayoutPaymentErrorMessagesBinding
  extends ViewDataBinding
{
  protected PaymentErrorVisual mVisual;
  
  protected LayoutPaymentErrorMessagesBinding(Object component, View root, int localFieldCount)
  {
    super(component, root, localFieldCount);
  }
  
  public abstract void setVisual(PaymentErrorVisual visual);
}

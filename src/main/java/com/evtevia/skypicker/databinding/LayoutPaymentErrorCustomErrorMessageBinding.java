/*
 * Declares the view references and the visual holder for the custom payment-error message layout.
 * The error and recommendation text views are kept as public fields, and the subclass fills
 * mVisual. The constructor accepts the alert icon view but does not store it.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.payment.model.view.PaymentErrorVisual;

public abstract class LayoutPaymentErrorCustomErrorMessageBinding
  extends ViewDataBinding
{
  public final TextView errorMessage;
  public final TextView recommendationMessage;
  protected PaymentErrorVisual.Error mVisual;

  protected LayoutPaymentErrorCustomErrorMessageBinding(Object component, View root, int localFieldCount, ImageView alertIcon, TextView errorMessage, TextView recommendationMessage)
  {
    super(component, root, localFieldCount);
    this.errorMessage = errorMessage;
    this.recommendationMessage = recommendationMessage;
  }
}

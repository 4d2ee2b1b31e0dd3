/*
 * Declares the views and the visual holder for a payment-method card. The apply switch, subtitle
 * and title are public fields, and mVisual holds an IPaymentMethodVisual set through the abstract
 * setVisual. The constructor accepts the info FrameLayout but does not keep it.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitSwitch;
import com.draviria.android.payment.model.view.IPaymentMethodVisual;

public abstract class LayoutPaymentMethodBinding
  extends ViewDataBinding
{
  public final OrbitSwitch applySwitch;
  public final TextView subtitle;
  public final TextView title;
  protected IPaymentMethodVisual mVisual;
  
  protected LayoutPaymentMethodBinding(Object component, View root, int localFieldCount, OrbitSwitch applySwitch, FrameLayout info, TextView subtitle, TextView title)
  {
    super(component, root, localFieldCount);
    this.applySwitch = applySwitch;
    this.subtitle = subtitle;
    this.title = title;
  }
  
  public abstract void setVisual(IPaymentMethodVisual visual);
}

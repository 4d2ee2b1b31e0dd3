/*
 * Holds the promo code widget's view handles: a loading button, a text input, error and message
 * text views, and a toggle icon. It also holds the PromoCodeViewModel slot that a concrete
 * subclass binds from.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.payment.viewmodel.PromoCodeViewModel;
import com.evtevia.skypicker.widget.LoadingButton;

public abstract class WidgetPaymentPromoCodeBinding extends ViewDataBinding {
  public final LoadingButton button;

  public final EditText editText;

  public final TextView error;

  public final TextView message;

  public final ImageView toggleIcon;

  protected PromoCodeViewModel mViewModel;

  protected WidgetPaymentPromoCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingButton button, EditText editText, TextView error, TextView message,
      TextView extraView22, ImageView toggleIcon) {
    // The local field count tells ViewDataBinding how many observed fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editText = editText;
    this.error = error;
    this.message = message;
    this.toggleIcon = toggleIcon;
  }
}

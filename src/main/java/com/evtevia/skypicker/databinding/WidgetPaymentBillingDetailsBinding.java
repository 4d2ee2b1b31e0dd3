/*
 * Declares a payment billing-details widget binding. It exposes the views callers reach directly,
 * plus the view model a subclass binds, and leaves all view updates to that subclass.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.orbit.widget.OrbitSwitch;
import com.draviria.android.payment.viewmodel.PaymentBillingDetailsViewModel;
import com.evtevia.skypicker.widget.ErrorLinearLayout;

public abstract class WidgetPaymentBillingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton addBillingDetailsButton;

  @NonNull
  public final OrbitSwitch applySwitch;

  /**
   * A nested binding for an included layout rather than a view. The subclass feeds it its summary
   * visual.
   */
  @NonNull
  public final ItemBillingDetailsListAdapterBinding billingDetailsInfo;

  @NonNull
  public final CardView billingDetailsInfoContainer;

  @NonNull
  public final ErrorLinearLayout cpfContainer;

  @NonNull
  public final EditText cpfEditText;

  @NonNull
  public final ImageView cpfErrorIcon;

  @NonNull
  public final TextView cpfTitle;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView title;

  @Bindable
  protected PaymentBillingDetailsViewModel mViewModel;

  /**
   * _localFieldCount is passed on unchanged as the number of observable slots the subclass
   * registers. Each view argument is stored exactly as given.
   */
  protected WidgetPaymentBillingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrbitButton addBillingDetailsButton, OrbitSwitch applySwitch,
      ItemBillingDetailsListAdapterBinding billingDetailsInfo, CardView billingDetailsInfoContainer,
      ErrorLinearLayout cpfContainer, EditText cpfEditText, ImageView cpfErrorIcon,
      TextView cpfTitle, TextView error, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBillingDetailsButton = addBillingDetailsButton;
    this.applySwitch = applySwitch;
    this.billingDetailsInfo = billingDetailsInfo;
    this.billingDetailsInfoContainer = billingDetailsInfoContainer;
    this.cpfContainer = cpfContainer;
    this.cpfEditText = cpfEditText;
    this.cpfErrorIcon = cpfErrorIcon;
    this.cpfTitle = cpfTitle;
    this.error = error;
    this.title = title;
  }
}

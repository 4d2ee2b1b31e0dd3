/*
 * Declares the typed view-holder for the payment screen that subclasses build from an inflated
 * layout. The constructor hands the root view and observed-field count to ViewDataBinding and
 * stores the views it receives in public final fields, so callers can reach the widgets directly.
 * A subclass fills mViewModel and uses it to drive what these views show.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.draviria.android.payment.viewmodel.PaymentViewModel;
import com.draviria.android.payment.widget.CreditsWidget;
import com.draviria.android.payment.widget.LoyaltyRedemptionWidget;
import com.draviria.android.payment.widget.PaymentBillingDetailsWidget;
import com.draviria.android.payment.widget.PaymentCardWidget;
import com.draviria.android.payment.widget.PromoCodeWidget;

public abstract class FragmentPaymentBinding extends ViewDataBinding {
  public final PaymentBillingDetailsWidget billingDetails;

  /**
   * Unlike its neighbours, this field holds the binding of an included layout, not a View, so it
   * has its own pending bindings and lifecycle owner.
   */
  public final LayoutPaymentErrorMessagesBinding bookingPaymentErrorMessages;

  public final PaymentCardWidget card;

  public final CreditsWidget credits;

  public final LoyaltyRedemptionWidget loyalty;

  public final TextView noCardContainer;

  public final TabLayout paymentMethodTabLayout;

  public final ViewFlipper paymentMethodViewFlipper;

  public final ScrollView paymentScrollView;

  public final PromoCodeWidget promocode;

  /**
   * Written by the subclass's setViewModel and read on each executeBindings pass; null until a
   * view model is set.
   */
  protected PaymentViewModel mViewModel;

  /**
   * _localFieldCount is how many observable values the subclass tracks, which sizes the base
   * class's listener slots; the Impl passes 7.
   */
  protected FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaymentBillingDetailsWidget billingDetails,
      LayoutPaymentErrorMessagesBinding bookingPaymentErrorMessages,
      PaymentCardWidget card,
      CreditsWidget credits,
      LoyaltyRedemptionWidget loyalty,
      TextView noCardContainer,
      CardView paymentMethodContainer,
      TabLayout paymentMethodTabLayout,
      ViewFlipper paymentMethodViewFlipper,
      ScrollView paymentScrollView,
      PromoCodeWidget promocode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingDetails = billingDetails;
    this.bookingPaymentErrorMessages = bookingPaymentErrorMessages;
    this.card = card;
    this.credits = credits;
    this.loyalty = loyalty;
    this.noCardContainer = noCardContainer;
    this.paymentMethodTabLayout = paymentMethodTabLayout;
    this.paymentMethodViewFlipper = paymentMethodViewFlipper;
    this.paymentScrollView = paymentScrollView;
    this.promocode = promocode;
  }
}

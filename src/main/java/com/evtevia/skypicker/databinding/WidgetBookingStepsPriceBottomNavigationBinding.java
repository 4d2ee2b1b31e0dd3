/*
 * Declares typed handles for the price bottom bar: a details layout, original and total price
 * texts, a loyalty points note and two shimmer layouts, plus the view model field that a concrete
 * subclass binds from.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.booking.viewmodel.steps.price.bottomnavigation.BottomNavigationPriceViewModel;
import com.evtevia.skypicker.widget.shimmer.ShimmerFrameLayout;

public abstract class WidgetBookingStepsPriceBottomNavigationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final ShimmerFrameLayout loyaltyLoading;

  @NonNull
  public final TextView loyaltyPointsNote;

  @NonNull
  public final ShimmerFrameLayout priceLoading;

  @NonNull
  public final TextView textOriginalPrice;

  @NonNull
  public final TextView textTotalPrice;

  /**
   * Protected so the concrete binding can read it during binding; this class declares no setter
   * for it.
   */
  protected BottomNavigationPriceViewModel mViewModel;

  /**
   * Views arrive in a fixed positional order that the subclass must match. layoutBottom, layoutTop
   * and textPrice are accepted but not stored, so they are reachable only through the root.
   */
  protected WidgetBookingStepsPriceBottomNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutBottom, LinearLayout layoutDetails,
      ShimmerFrameLayout loyaltyLoading, TextView loyaltyPointsNote, LinearLayout layoutTop,
      ShimmerFrameLayout priceLoading, TextView textOriginalPrice, TextView textPrice,
      TextView textTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDetails = layoutDetails;
    this.loyaltyLoading = loyaltyLoading;
    this.loyaltyPointsNote = loyaltyPointsNote;
    this.priceLoading = priceLoading;
    this.textOriginalPrice = textOriginalPrice;
    this.textTotalPrice = textTotalPrice;
  }
}

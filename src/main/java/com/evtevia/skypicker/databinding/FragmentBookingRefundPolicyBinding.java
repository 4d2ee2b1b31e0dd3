/*
 * Base binding for the refund policy layout. It exposes the close button and the
 * rules-and-regulations text view, and holds the refund policy view model as the bindable
 * mViewModel for a subclass to read.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.draviria.android.booking.viewmodel.steps.summary.refundpolicy.RefundPolicyViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

public abstract class FragmentBookingRefundPolicyBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Protected so a subclass can store and read it during binding.
   */
  @Bindable
  protected RefundPolicyViewModel mViewModel;

  @NonNull
  public final OrbitButton closeButton;
  @NonNull
  public final TextView refundRulesRegulationsTextView;

  protected FragmentBookingRefundPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrbitButton closeButton,
      androidx.core.widget.NestedScrollView refundRuleRegulationsScrollView,
      TextView refundRulesRegulationsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the button and the text view become fields; the scroll view argument is not kept.
    this.closeButton = closeButton;
    this.refundRulesRegulationsTextView = refundRulesRegulationsTextView;
  }
}

/*
 * Base type for the insurance payment screen's binding. It exposes the pay-now button, summary
 * widget, terms switch and terms text as final fields, and holds the InsurancePaymentViewModel
 * that a subclass assigns.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.orbit.widget.OrbitSwitch;
import com.evtevia.skypicker.viewmodel.insurance.InsurancePaymentViewModel;
import com.evtevia.skypicker.widget.SummaryLayout;

public abstract class FragmentInsurancePaymentBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton payNowButton;

  @NonNull
  public final SummaryLayout summaryWidget;

  @NonNull
  public final OrbitSwitch termsSwitch;

  @NonNull
  public final TextView termsTextView;

  /**
   * Marked bindable so property changes can be announced for it once a subclass assigns it.
   */
  @Bindable
  protected InsurancePaymentViewModel mViewModel;

  /**
   * Sets up ViewDataBinding with the component, root and local field count, then stores the four
   * views, which the annotations declare non-null.
   */
  protected FragmentInsurancePaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout content, ScrollView scrollView,
      OrbitButton payNowButton, SummaryLayout summaryWidget, OrbitSwitch termsSwitch,
      TextView termsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payNowButton = payNowButton;
    this.summaryWidget = summaryWidget;
    this.termsSwitch = termsSwitch;
    this.termsTextView = termsTextView;
  }
}

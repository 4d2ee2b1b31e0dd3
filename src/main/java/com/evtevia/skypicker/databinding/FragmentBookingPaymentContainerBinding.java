/*
 * Base binding for the payment container layout. Its only field is the service-package warning
 * widget, and it has no bindable variable.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.draviria.android.servicepackage.widget.ServicePackageWarningWidget;

public abstract class FragmentBookingPaymentContainerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ServicePackageWarningWidget kiwiServicesPaymentWarning;

  protected FragmentBookingPaymentContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ServicePackageWarningWidget kiwiServicesPaymentWarning,
      android.widget.FrameLayout parentFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the mapped bindings array.
    this.kiwiServicesPaymentWarning = kiwiServicesPaymentWarning;
  }
}

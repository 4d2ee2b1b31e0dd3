/*
 * Declares the delete widget's binding. It keeps the delete button and its container and exposes
 * an abstract setter for the billing details edit view model, which the subclass uses for click
 * handling and loading state. The constructor also takes the title and description text views, but
 * stores neither of them in a field.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

@SuppressWarnings("unchecked")
public abstract class WidgetBillingDetailsDeleteBinding extends ViewDataBinding {
  @NonNull
  public final OrbitButton button;

  @NonNull
  public final ConstraintLayout deleteTravelerContainer;

  @Bindable
  protected BillingDetailsEditViewModel mViewModel;

  protected WidgetBillingDetailsDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OrbitButton button, TextView deleteTitle,
      ConstraintLayout deleteTravelerContainer, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.deleteTravelerContainer = deleteTravelerContainer;
  }

  public abstract void setViewModel(@Nullable BillingDetailsEditViewModel viewModel);
}

/*
 * Declares the binding for an add-billing-details list row, exposing the clickable container and a
 * bindable SavedBillingDetailsListWidgetViewModel whose setter is left to a subclass.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListWidgetViewModel;

public abstract class ItemBillingDetailsListAdapterAddBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addBillingDetailsContainer;

  @Bindable
  protected SavedBillingDetailsListWidgetViewModel mViewModel;

  protected ItemBillingDetailsListAdapterAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addBillingDetailsContainer, TextView description,
      ImageView plusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBillingDetailsContainer = addBillingDetailsContainer;
  }

  /**
   * The subclass routes taps on the container to this view model.
   */
  public abstract void setViewModel(@Nullable SavedBillingDetailsListWidgetViewModel viewModel);
}

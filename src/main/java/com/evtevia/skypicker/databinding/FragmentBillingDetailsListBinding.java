/*
 * Holds the views of the saved billing-details list screen: a list widget, an EmptyLoadingLayout,
 * and a protected slot for the list view model. FragmentBillingDetailsListBindingImpl fills that
 * slot and uses it to switch between the two views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListViewModel;
import com.draviria.android.billingdetails.widget.SavedBillingDetailsListWidget;
import com.draviria.android.widget.EmptyLoadingLayout;

public abstract class FragmentBillingDetailsListBinding extends ViewDataBinding {
  protected SavedBillingDetailsListViewModel mViewModel;

  public final SavedBillingDetailsListWidget billingDetailsList;

  public final EmptyLoadingLayout emptyContainer;

  protected FragmentBillingDetailsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SavedBillingDetailsListWidget billingDetailsList,
      EmptyLoadingLayout emptyContainer) {
    // The base binding is built first, and the two views are then kept in final fields that never
    // change.
    super(_bindingComponent, _root, _localFieldCount);
    this.billingDetailsList = billingDetailsList;
    this.emptyContainer = emptyContainer;
  }
}

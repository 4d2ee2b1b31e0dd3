/*
 * Declares the binding for the saved billing details list widget. It keeps the included add-button
 * binding, the list's RecyclerView and its swipe-refresh container as final fields set once by the
 * constructor. The constructor passes the binding component, root and observable-field count
 * straight to the ViewDataBinding base.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListWidgetViewModel;

@SuppressWarnings("unchecked")
public abstract class WidgetBillingDetailsListBinding extends ViewDataBinding {
  /**
   * This is an included layout binding, so its views are reached through this object rather than
   * directly.
   */
  @NonNull
  public final ItemBillingDetailsListAdapterAddBinding addButton;

  @NonNull
  public final RecyclerView billingDetailsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  @Bindable
  protected SavedBillingDetailsListWidgetViewModel mViewModel;

  protected WidgetBillingDetailsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemBillingDetailsListAdapterAddBinding addButton,
      RecyclerView billingDetailsRecyclerView, SwipeRefreshLayout refreshContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.billingDetailsRecyclerView = billingDetailsRecyclerView;
    this.refreshContainer = refreshContainer;
  }
}

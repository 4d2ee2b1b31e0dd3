/*
 * Binding class for the loyalty transaction list item layout. It declares no bound variable and
 * exposes no view fields, so callers use only the static inflate methods, which load
 * R.layout.item_loyalty_transaction_adapter_all.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class ItemLoyaltyTransactionAdapterAllBinding extends ViewDataBinding {
  protected ItemLoyaltyTransactionAdapterAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView transactionIcon, TextView transactionText) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemLoyaltyTransactionAdapterAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which gives the same result as passing it to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoyaltyTransactionAdapterAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as this class, so it is valid only for the layout named here.
    return ViewDataBinding.<ItemLoyaltyTransactionAdapterAllBinding>inflateInternal(inflater, R.layout.item_loyalty_transaction_adapter_all, root, attachToRoot, component);
  }
}

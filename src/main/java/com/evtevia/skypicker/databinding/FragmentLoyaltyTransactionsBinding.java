/*
 * Exposes the list view of the loyalty transactions layout as a typed field. It also offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * inflate variant passes the same layout id to inflateInternal, using the default binding
 * component unless the caller supplies one. The subclass that maps the views fills the field
 * through the protected constructor.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views of fragment_loyalty_transactions.xml (the loyalty transactions screen: its list); FragmentLoyaltyTransactionsBindingImpl maps and binds them.
 */
public abstract class FragmentLoyaltyTransactionsBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view mapped with id transactions_list, and final, so it
     * keeps the same view for the life of the binding.
     */
    public final androidx.recyclerview.widget.RecyclerView transactionsList;

    protected FragmentLoyaltyTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView transactionsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.transactionsList = transactionsList;
    }

    public static FragmentLoyaltyTransactionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoyaltyTransactionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentLoyaltyTransactionsBinding>inflateInternal(inflater, R.layout.fragment_loyalty_transactions, root, attachToRoot, component);
    }

    public static FragmentLoyaltyTransactionsBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root view is returned unattached and no
        // parent's layout params are applied to it.
        return ViewDataBinding.<FragmentLoyaltyTransactionsBinding>inflateInternal(inflater, R.layout.fragment_loyalty_transactions, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoyaltyTransactionsBinding bind(View view) {
        // The view must be the root of an inflated fragment_loyalty_transactions layout, and the
        // result is cast to this binding type.
        return (FragmentLoyaltyTransactionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_loyalty_transactions);
    }
}

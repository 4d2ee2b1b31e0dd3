/*
 * Holds the two text views of one currency-picker row and the currency shown in it. The inflate
 * overloads end in inflateInternal with item_currency_picker_adapter, and bind wraps a view that
 * already exists. The subclass supplies the views and implements setCurrency, which stores the
 * currency and queues a rebind that copies its code and name into the views.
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
 * Views and variable of item_currency_picker_adapter.xml (one currency of the picker: its code and name); ItemCurrencyPickerAdapterBindingImpl maps and binds them.
 */
public abstract class ItemCurrencyPickerAdapterBinding extends ViewDataBinding {
    public final android.widget.TextView currencyCode;

    public final android.widget.TextView currencyName;

    /**
     * Written by the subclass's setCurrency and read by getCurrency and during rebinds; it may be
     * null.
     */
    protected com.draviria.android.feature.currency.api.ICurrency mCurrency;

    /**
     * Stores the views in final fields in the order the subclass casts them.
     */
    protected ItemCurrencyPickerAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView currencyCode
            , android.widget.TextView currencyName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currencyCode = currencyCode;
        this.currencyName = currencyName;
    }

    /**
     * Implementations must store the value in mCurrency and mark the binding dirty so the views
     * pick it up.
     */
    public abstract void setCurrency(@Nullable com.draviria.android.feature.currency.api.ICurrency currency);

    @Nullable
    public com.draviria.android.feature.currency.api.ICurrency getCurrency() {
        return mCurrency;
    }

    public static ItemCurrencyPickerAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component for the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCurrencyPickerAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every other inflate overload in this class ends here or repeats this call with the
        // default component.
        return ViewDataBinding.<ItemCurrencyPickerAdapterBinding>inflateInternal(inflater, R.layout.item_currency_picker_adapter, root, attachToRoot, component);
    }

    public static ItemCurrencyPickerAdapterBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied.
        return ViewDataBinding.<ItemCurrencyPickerAdapterBinding>inflateInternal(inflater, R.layout.item_currency_picker_adapter, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCurrencyPickerAdapterBinding bind(View view) {
        // The cast relies on the view having been inflated from item_currency_picker_adapter.
        return (ItemCurrencyPickerAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_currency_picker_adapter);
    }
}

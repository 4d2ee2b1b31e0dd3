/*
 * Holds the five views of a loyalty transaction row, assigned once through the constructor. It
 * offers two inflate entry points, and both end in ViewDataBinding.inflateInternal with layout
 * item_loyalty_transaction_adapter. The concrete subclass picks the views out of the inflated tree
 * and passes them up.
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

/**
 * A loyalty transaction row: its icon, title, date, points and the information icon (shown for expired points).
 */
public abstract class ItemLoyaltyTransactionAdapterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView points;
    @NonNull
    public final ImageView informationIcon;

    /**
     * The base class records the binding component, root and local field count first. Each view is
     * then stored in a final field in this parameter order, so the subclass must pass its views in
     * the same order.
     */
    protected ItemLoyaltyTransactionAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextView title, TextView date, TextView points, ImageView informationIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.date = date;
        this.points = points;
        this.informationIcon = informationIcon;
    }

    @NonNull
    public static ItemLoyaltyTransactionAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers that have none need not pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLoyaltyTransactionAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true. It returns the binding made for that layout id, cast here to this type.
        return ViewDataBinding.<ItemLoyaltyTransactionAdapterBinding>inflateInternal(inflater, R.layout.item_loyalty_transaction_adapter, root, attachToRoot, component);
    }
}

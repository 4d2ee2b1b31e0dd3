/*
 * Base binding for a provider list row, holding a label, a price, a divider and the
 * ConstraintLayout container as public final view fields. No binding variables are declared, and
 * the concrete binding's executeBindings writes nothing. The views are therefore reached only
 * through these fields after the static inflate methods have inflated item_providers_adapter.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProvidersAdapterBinding extends ViewDataBinding {
    @NonNull
    public final View itemDivider;
    @NonNull
    public final TextView itemLabelTextView;
    @NonNull
    public final TextView itemPriceTextView;
    /**
     * The container is also the layout's root, in slot 0 of the concrete binding.
     */
    @NonNull
    public final ConstraintLayout providerContainer;

    /**
     * Views arrive already cast by the subclass and are stored in declaration order.
     */
    protected ItemProvidersAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View itemDivider
        , TextView itemLabelTextView
        , TextView itemPriceTextView
        , ConstraintLayout providerContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDivider = itemDivider;
        this.itemLabelTextView = itemLabelTextView;
        this.itemPriceTextView = itemPriceTextView;
        this.providerContainer = providerContainer;
    }

    @NonNull
    public static ItemProvidersAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemProvidersAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_providers_adapter and returns its binding cast to this
        // type.
        return ViewDataBinding.<ItemProvidersAdapterBinding>inflateInternal(inflater, com.skypicker.main.R.layout.item_providers_adapter, root, attachToRoot, component);
    }

}

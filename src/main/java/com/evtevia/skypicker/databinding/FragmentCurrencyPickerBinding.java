/*
 * Declares the typed view references of the currency picker layout, for a subclass to fill from
 * its mapped views. It declares no data variables and no observed values, so the views are only
 * exposed, never bound to data.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCurrencyPickerBinding extends ViewDataBinding {
    @NonNull
    public final View bottomGradient;
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton close;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView currencyList;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText search;
    @NonNull
    public final View topGradient;

    /**
     * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
     * arguments must arrive in this order, which FragmentCurrencyPickerBindingImpl follows when it
     * casts its bindings array.
     */
    protected FragmentCurrencyPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomGradient
        , com.draviria.android.orbit.widget.OrbitButton close
        , androidx.recyclerview.widget.RecyclerView currencyList
        , com.google.android.material.textfield.TextInputEditText search
        , com.google.android.material.textfield.TextInputLayout searchTil
        , View topGradient
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGradient = bottomGradient;
        this.close = close;
        this.currencyList = currencyList;
        this.search = search;
        this.topGradient = topGradient;
    }

}

/*
 * Declares the base binding for a luggage list row that shows a count. It exposes the container,
 * count, name and parameters views and the bindable Luggage. Its inflate methods build the
 * item_baggage_list_adapter layout and return the binding cast to this type. The three-argument
 * form takes the default component from DataBindingUtil and delegates to the four-argument form.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class ItemBaggageListAdapterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout luggageContainer;
    @NonNull
    public final android.widget.TextView luggageCountTextView;
    @NonNull
    public final android.widget.TextView luggageNameTextView;
    @NonNull
    public final android.widget.TextView luggageParametersTextView;
    @Bindable
    protected com.draviria.android.managemybooking.model.passengers.Luggage mLuggage;

    protected ItemBaggageListAdapterBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.LinearLayout luggageContainer
        , android.widget.TextView luggageCountTextView
        , android.widget.TextView luggageNameTextView
        , android.widget.TextView luggageParametersTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.luggageContainer = luggageContainer;
        this.luggageCountTextView = luggageCountTextView;
        this.luggageNameTextView = luggageNameTextView;
        this.luggageParametersTextView = luggageParametersTextView;
    }
    public abstract void setLuggage(@Nullable com.draviria.android.managemybooking.model.passengers.Luggage Luggage);

    @NonNull
    public static ItemBaggageListAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBaggageListAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding created for it. The cast relies on that binding being of
        // this type.
        return (ItemBaggageListAdapterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_baggage_list_adapter, root, attachToRoot, bindingComponent);
    }
}

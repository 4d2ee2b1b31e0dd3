/*
 * Declares the base binding for a luggage list row without a count view. It exposes the container,
 * name and parameters views and the bindable Luggage. Its inflate methods build the
 * item_baggage_list_adapter_no_bags layout, and the three-argument form delegates to the
 * four-argument one with DataBindingUtil's default component.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class ItemBaggageListAdapterNoBagsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout luggageContainer;
    @NonNull
    public final android.widget.TextView luggageNameTextView;
    @NonNull
    public final android.widget.TextView luggageParametersTextView;
    /**
     * The subclass notifies this variable under id 54, the same id used by the row with a count,
     * so one setVariable call suits either layout.
     */
    @Bindable
    protected com.draviria.android.managemybooking.model.passengers.Luggage mLuggage;

    protected ItemBaggageListAdapterNoBagsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.LinearLayout luggageContainer
        , android.widget.TextView luggageNameTextView
        , android.widget.TextView luggageParametersTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.luggageContainer = luggageContainer;
        this.luggageNameTextView = luggageNameTextView;
        this.luggageParametersTextView = luggageParametersTextView;
    }
    public abstract void setLuggage(@Nullable com.draviria.android.managemybooking.model.passengers.Luggage Luggage);

    @NonNull
    public static ItemBaggageListAdapterNoBagsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBaggageListAdapterNoBagsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the no-bags layout into root when attachToRoot is true and
        // returns its binding, which the cast here requires to be this type.
        return (ItemBaggageListAdapterNoBagsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_baggage_list_adapter_no_bags, root, attachToRoot, bindingComponent);
    }
}

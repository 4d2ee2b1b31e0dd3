/*
 * Holds the count, price and title text views of a bottom price bar and inflates its layout
 * through the data binding library. It declares no bindable variables of its own.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class ItemBookingStepsPriceBottomNavigationBinding extends ViewDataBinding {

    @NonNull
    public final TextView textCount;
    @NonNull
    public final TextView textPrice;
    @NonNull
    public final TextView textTitle;

    /**
     * Stores the views found during mapping, and the local field count goes straight to the base
     * binding.
     */
    protected ItemBookingStepsPriceBottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textCount, TextView textPrice, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textCount = textCount;
        this.textPrice = textPrice;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ItemBookingStepsPriceBottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the binding library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookingStepsPriceBottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the price bottom navigation layout and casts the resulting binding; the
        // component is passed through unchanged.
        return (ItemBookingStepsPriceBottomNavigationBinding)inflateInternal(inflater, R.layout.item_booking_steps_price_bottom_navigation, root, attachToRoot, component);
    }
}

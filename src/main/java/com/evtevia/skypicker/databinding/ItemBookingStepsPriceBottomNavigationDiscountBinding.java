/*
 * Holds the title and amount text views of a discount row and offers the ways to get a binding for
 * it. It can inflate the layout, with or without a parent and binding component, or bind a view
 * that was already inflated. Every path hands this layout's id to the data binding library, which
 * creates the concrete subclass.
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
 * Views of item_booking_steps_price_bottom_navigation_discount.xml (one payment discount row of the booking price detail: its name and amount); ItemBookingStepsPriceBottomNavigationDiscountBindingImpl maps and binds them.
 */
public abstract class ItemBookingStepsPriceBottomNavigationDiscountBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;

    public final android.widget.TextView amountText;

    /**
     * No variables are declared here, so besides the base class arguments the constructor only
     * stores the two views in the subclass's order: title first, then amount.
     */
    protected ItemBookingStepsPriceBottomNavigationDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
            , android.widget.TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.amountText = amountText;
    }

    public static ItemBookingStepsPriceBottomNavigationDiscountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBookingStepsPriceBottomNavigationDiscountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemBookingStepsPriceBottomNavigationDiscountBinding>inflateInternal(inflater, R.layout.item_booking_steps_price_bottom_navigation_discount, root, attachToRoot, component);
    }

    public static ItemBookingStepsPriceBottomNavigationDiscountBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ItemBookingStepsPriceBottomNavigationDiscountBinding>inflateInternal(inflater, R.layout.item_booking_steps_price_bottom_navigation_discount, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBookingStepsPriceBottomNavigationDiscountBinding bind(View view) {
        // Returns the binding for a view inflated elsewhere; the view must come from this layout.
        return (ItemBookingStepsPriceBottomNavigationDiscountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_booking_steps_price_bottom_navigation_discount);
    }
}

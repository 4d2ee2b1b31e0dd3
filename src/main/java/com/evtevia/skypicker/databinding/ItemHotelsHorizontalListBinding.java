/*
 * Holds the price text view of one card in the hotels carousel. The inflate overloads end in
 * inflateInternal with item_hotels_horizontal_list, and bind wraps a view that already exists. The
 * subclass finds the price view and passes it through the protected constructor.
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
 * Views of item_hotels_horizontal_list.xml (one card of the hotels carousel: its price); ItemHotelsHorizontalListBindingImpl maps them.
 */
public abstract class ItemHotelsHorizontalListBinding extends ViewDataBinding {
    public final android.widget.TextView price;

    /**
     * Stores the price view in a final field and passes _localFieldCount on to ViewDataBinding.
     */
    protected ItemHotelsHorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView price) {
        super(_bindingComponent, _root, _localFieldCount);
        this.price = price;
    }

    public static ItemHotelsHorizontalListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component for the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHotelsHorizontalListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The other inflate overloads end here or repeat this call with the default component.
        return ViewDataBinding.<ItemHotelsHorizontalListBinding>inflateInternal(inflater, R.layout.item_hotels_horizontal_list, root, attachToRoot, component);
    }

    public static ItemHotelsHorizontalListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied.
        return ViewDataBinding.<ItemHotelsHorizontalListBinding>inflateInternal(inflater, R.layout.item_hotels_horizontal_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHotelsHorizontalListBinding bind(View view) {
        // The cast relies on the view having been inflated from item_hotels_horizontal_list.
        return (ItemHotelsHorizontalListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_hotels_horizontal_list);
    }
}

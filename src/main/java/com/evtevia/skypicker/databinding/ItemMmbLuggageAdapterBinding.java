/*
 * Exposes the five views of a luggage row and the MmbLuggageVisual set on it; the subclass finds
 * the views and implements setLuggage. The static inflate and bind methods all go through
 * ViewDataBinding with layout item_mmb_luggage_adapter. They use the default component unless one
 * is given.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.model.ui.MmbLuggageVisual;
import com.skypicker.main.R;

/**
 * Views and variables of item_mmb_luggage_adapter.xml; ItemMmbLuggageAdapterBindingImpl maps and binds them.
 */
public abstract class ItemMmbLuggageAdapterBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final android.widget.TextView luggageCount;

    public final android.widget.ImageView luggageIcon;

    public final android.widget.TextView luggageName;

    public final android.widget.TextView luggageParameters;

    /**
     * The protected value behind getLuggage, returned as is; it is null until something assigns
     * it.
     */
    protected MmbLuggageVisual mLuggage;

    /**
     * Fields are assigned in parameter order. Three of the views are TextViews, so a subclass
     * passing them in the wrong order would still compile but fill the wrong fields.
     */
    protected ItemMmbLuggageAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout container
            , android.widget.TextView luggageCount
            , android.widget.ImageView luggageIcon
            , android.widget.TextView luggageName
            , android.widget.TextView luggageParameters) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.luggageCount = luggageCount;
        this.luggageIcon = luggageIcon;
        this.luggageName = luggageName;
        this.luggageParameters = luggageParameters;
    }

    public abstract void setLuggage(MmbLuggageVisual luggage);

    public MmbLuggageVisual getLuggage() {
        return mLuggage;
    }

    public static ItemMmbLuggageAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMmbLuggageAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemMmbLuggageAdapterBinding>inflateInternal(inflater, R.layout.item_mmb_luggage_adapter, root, attachToRoot, component);
    }

    public static ItemMmbLuggageAdapterBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach: the root gets no parent-derived layout params, and nothing
        // adds it to a container.
        return ViewDataBinding.<ItemMmbLuggageAdapterBinding>inflateInternal(inflater, R.layout.item_mmb_luggage_adapter, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMmbLuggageAdapterBinding bind(View view) {
        // Looks up or creates the binding of an already inflated view of this layout and casts it
        // to this type.
        return (ItemMmbLuggageAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_mmb_luggage_adapter);
    }
}

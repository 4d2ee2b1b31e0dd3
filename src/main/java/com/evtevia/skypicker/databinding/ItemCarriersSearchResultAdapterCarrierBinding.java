/*
 * Declares the views of a carrier item in the search picker (its label, icon, check box and
 * divider) plus the CarrierItemVisual variable that feeds them. Instances come from the static
 * inflate or bind methods, which pass this layout's id to the data binding library. The
 * constructor receives the views already mapped and stores them for callers to reach directly.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of item_carriers_search_result_adapter_carrier.xml; ItemCarriersSearchResultAdapterCarrierBindingImpl maps and binds them.
 */
public abstract class ItemCarriersSearchResultAdapterCarrierBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout airlineContainer;

    public final android.widget.FrameLayout itemAddRemoveIconContainer;

    public final android.view.View itemDivider;

    /**
     * A custom image view from the app's widget package, kept with its own type so callers can use
     * its methods without a cast.
     */
    public final com.evtevia.skypicker.widget.AsyncImageView itemIconImageView;

    public final android.widget.TextView itemLabelTextView;

    public final androidx.appcompat.widget.AppCompatCheckBox itemSelectedCheckBox;

    /**
     * Null until setVisual runs; getVisual returns the stored value.
     */
    protected com.draviria.android.search.picker.viewmodel.CarrierItemVisual mVisual;

    /**
     * The six views arrive in a fixed order that the mapping subclass must match: container,
     * add-remove icon holder, divider, icon, label, check box.
     */
    protected ItemCarriersSearchResultAdapterCarrierBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout airlineContainer
            , android.widget.FrameLayout itemAddRemoveIconContainer
            , android.view.View itemDivider
            , com.evtevia.skypicker.widget.AsyncImageView itemIconImageView
            , android.widget.TextView itemLabelTextView
            , androidx.appcompat.widget.AppCompatCheckBox itemSelectedCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.airlineContainer = airlineContainer;
        this.itemAddRemoveIconContainer = itemAddRemoveIconContainer;
        this.itemDivider = itemDivider;
        this.itemIconImageView = itemIconImageView;
        this.itemLabelTextView = itemLabelTextView;
        this.itemSelectedCheckBox = itemSelectedCheckBox;
    }

    public abstract void setVisual(com.draviria.android.search.picker.viewmodel.CarrierItemVisual visual);

    public com.draviria.android.search.picker.viewmodel.CarrierItemVisual getVisual() {
        return mVisual;
    }

    public static ItemCarriersSearchResultAdapterCarrierBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCarriersSearchResultAdapterCarrierBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemCarriersSearchResultAdapterCarrierBinding>inflateInternal(inflater, R.layout.item_carriers_search_result_adapter_carrier, root, attachToRoot, component);
    }

    public static ItemCarriersSearchResultAdapterCarrierBinding inflate(LayoutInflater inflater) {
        // Detached inflation: no parent, no attach, default component.
        return ViewDataBinding.<ItemCarriersSearchResultAdapterCarrierBinding>inflateInternal(inflater, R.layout.item_carriers_search_result_adapter_carrier, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCarriersSearchResultAdapterCarrierBinding bind(View view) {
        // Gets the binding for an inflated view of this layout and narrows the library's return
        // type.
        return (ItemCarriersSearchResultAdapterCarrierBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_carriers_search_result_adapter_carrier);
    }
}

/*
 * Declares the header row binding for the trip services list: one TextView plus a title string
 * that subclasses apply through setTitle. The static inflate helpers build it from the
 * item_trip_services_adapter_header layout.
 */
package com.evtevia.skypicker.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class ItemTripServicesAdapterHeaderBinding extends ViewDataBinding {
    public final android.widget.TextView headerTextView;
    /**
     * Written by the implementing setTitle and read when the bindings execute.
     */
    protected String mTitle;

    protected ItemTripServicesAdapterHeaderBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView headerTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTextView = headerTextView;
    }
    public abstract void setTitle(String title);

    /**
     * Delegates to the four-argument form, passing the default binding component from
     * DataBindingUtil.
     */
    public static ItemTripServicesAdapterHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTripServicesAdapterHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if inflating this layout resource produces a binding of this type.
        return (ItemTripServicesAdapterHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_trip_services_adapter_header, root, attachToRoot, bindingComponent);
    }
}

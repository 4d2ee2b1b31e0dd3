/*
 * Abstract data-binding type for the add row of the saved travellers list. It exposes no views and
 * declares no variables, so the only work is inflating or binding the layout. Each static factory
 * ends in the base class with this layout id and the default binding component, and the concrete
 * subclass supplies the binding behaviour.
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
 * Views of item_saved_travelers_list_adapter_add.xml (the add-a-traveller row at the top of the saved travellers list; the adapter listens for taps on its root); ItemSavedTravelersListAdapterAddBindingImpl maps and binds them.
 */
public abstract class ItemSavedTravelersListAdapterAddBinding extends ViewDataBinding {
    protected ItemSavedTravelersListAdapterAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemSavedTravelersListAdapterAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates all inflation to the base class; when attachToRoot is true, the new root is added
     * to root.
     */
    public static ItemSavedTravelersListAdapterAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemSavedTravelersListAdapterAddBinding>inflateInternal(inflater, R.layout.item_saved_travelers_list_adapter_add, root, attachToRoot, component);
    }

    public static ItemSavedTravelersListAdapterAddBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ItemSavedTravelersListAdapterAddBinding>inflateInternal(inflater, R.layout.item_saved_travelers_list_adapter_add, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes view is the root of this layout, because the base class looks up the
     * binding by this layout id.
     */
    public static ItemSavedTravelersListAdapterAddBinding bind(View view) {
        return (ItemSavedTravelersListAdapterAddBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_saved_travelers_list_adapter_add);
    }
}

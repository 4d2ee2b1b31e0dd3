/*
 * Abstract data-binding type for one filter tag. The tag text view and the reset container are
 * public final fields, and mTagVisual holds the current TagVisual. The subclass maps both views,
 * passes them to the protected constructor and implements setTagVisual to store the value and
 * schedule a rebind. The static factories inflate or bind this layout with the default binding
 * component.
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
 * Views and variable of item_search_filter_tag_adapter.xml (one filter tag of the results: its text and its reset button); ItemSearchFilterTagAdapterBindingImpl maps and binds them.
 */
public abstract class ItemSearchFilterTagAdapterBinding extends ViewDataBinding {
    public final android.widget.TextView itemFilterTagText;

    public final android.widget.FrameLayout itemFilterTagResetContainer;

    /**
     * Holds the last value given to setTagVisual; getTagVisual returns it and gives null until it
     * is set.
     */
    protected com.draviria.android.search.viewmodel.TagVisual mTagVisual;

    protected ItemSearchFilterTagAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView itemFilterTagText
            , android.widget.FrameLayout itemFilterTagResetContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFilterTagText = itemFilterTagText;
        this.itemFilterTagResetContainer = itemFilterTagResetContainer;
    }

    /**
     * The views change only when the next executeBindings runs, not inside this call.
     */
    public abstract void setTagVisual(@Nullable com.draviria.android.search.viewmodel.TagVisual tagVisual);

    @Nullable
    public com.draviria.android.search.viewmodel.TagVisual getTagVisual() {
        return mTagVisual;
    }

    public static ItemSearchFilterTagAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchFilterTagAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemSearchFilterTagAdapterBinding>inflateInternal(inflater, R.layout.item_search_filter_tag_adapter, root, attachToRoot, component);
    }

    /**
     * Uses no parent and does not attach, so the caller adds the root view.
     */
    public static ItemSearchFilterTagAdapterBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ItemSearchFilterTagAdapterBinding>inflateInternal(inflater, R.layout.item_search_filter_tag_adapter, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of this layout for the cast to hold.
     */
    public static ItemSearchFilterTagAdapterBinding bind(View view) {
        return (ItemSearchFilterTagAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_filter_tag_adapter);
    }
}

/*
 * Exposes the items list of the terminal layout as a typed field and offers static factories to
 * inflate that layout or bind to an existing view. Every inflate overload ends in the deprecated
 * four-argument one, which hands the layout id and component to inflateInternal.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * An airport terminal's screen: the list of its items.
 */
public abstract class FragmentTerminalBinding extends ViewDataBinding {
    /**
     * Non-null by contract; the subclass passes in the view it mapped for items_recycler_view.
     */
    @NonNull
    public final RecyclerView itemsRecyclerView;

    protected FragmentTerminalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView itemsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsRecyclerView = itemsRecyclerView;
    }

    @NonNull
    public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTerminalBinding>inflateInternal(inflater, R.layout.fragment_terminal, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and attachToRoot false: the returned root is not added to any view group.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTerminalBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_terminal layout, and the result is cast to this
        // binding type.
        return (FragmentTerminalBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_terminal);
    }
}

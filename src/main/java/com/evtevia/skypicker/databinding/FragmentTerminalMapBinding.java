/*
 * Gives typed access to the MapView of the fragment_terminal_map layout and provides the static
 * ways to obtain it. The inflate overloads lead into the four-argument one, which inflates the
 * layout through ViewDataBinding.inflateInternal. bind wraps a view that was already inflated from
 * that layout.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.maps.MapView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * A terminal's map.
 */
public abstract class FragmentTerminalMapBinding extends ViewDataBinding {
    /**
     * Non-null once constructed. A subclass passes it in from the views it found in the inflated
     * layout.
     */
    @NonNull
    public final MapView mapView;

    protected FragmentTerminalMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MapView mapView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
    }

    @NonNull
    public static FragmentTerminalMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTerminalMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fragment_terminal_map decides which binding class inflateInternal returns,
        // so this type and that layout must stay paired.
        return ViewDataBinding.<FragmentTerminalMapBinding>inflateInternal(inflater, R.layout.fragment_terminal_map, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTerminalMapBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and is not attached, so the caller must add
        // getRoot() to a hierarchy itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTerminalMapBinding bind(@NonNull View view) {
        // The view must come from fragment_terminal_map, or the cast to this type fails.
        return (FragmentTerminalMapBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_terminal_map);
    }
}

/*
 * Exposes the fragment_terminal_maps layout's tab strip and view pager as typed fields, together
 * with static factories. The factories either inflate the layout or wrap a view already inflated
 * from it. The three-argument and one-argument inflate overloads both pass the default binding
 * component to the four-argument one, which does the inflation.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * The terminals' maps: a tab per terminal over the maps' pager.
 */
public abstract class FragmentTerminalMapsBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout mapsTabLayout;
    @NonNull
    public final ViewPager mapsViewPager;

    protected FragmentTerminalMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout mapsTabLayout, ViewPager mapsViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapsTabLayout = mapsTabLayout;
        this.mapsViewPager = mapsViewPager;
    }

    @NonNull
    public static FragmentTerminalMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTerminalMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the binding class that inflateInternal returns, so this type and
        // fragment_terminal_maps must stay paired.
        return ViewDataBinding.<FragmentTerminalMapsBinding>inflateInternal(inflater, R.layout.fragment_terminal_maps, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTerminalMapsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place getRoot() in
        // a hierarchy.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTerminalMapsBinding bind(@NonNull View view) {
        // Needs a view inflated from fragment_terminal_maps, because the cast depends on it.
        return (FragmentTerminalMapsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_terminal_maps);
    }
}

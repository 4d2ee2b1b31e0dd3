/*
 * Exposes the tab strip and the pager of the terminal detail layout as typed fields. It also
 * offers static factories to inflate that layout or bind to an existing view. The tabs and the
 * pager are only held here; this class does not connect them to each other.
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
 * A terminal's detail: the tabs of its sections over their pager.
 */
public abstract class FragmentTerminalDetailBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout sectionsTabLayout;
    @NonNull
    public final ViewPager sectionsViewPager;

    protected FragmentTerminalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout sectionsTabLayout, ViewPager sectionsViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both fields are assigned by position. Since their types differ, swapping them at the
        // call site would not compile.
        this.sectionsTabLayout = sectionsTabLayout;
        this.sectionsViewPager = sectionsViewPager;
    }

    @NonNull
    public static FragmentTerminalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTerminalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTerminalDetailBinding>inflateInternal(inflater, R.layout.fragment_terminal_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTerminalDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller must add the returned root itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTerminalDetailBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_terminal_detail layout, and the result is cast
        // to this binding type.
        return (FragmentTerminalDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_terminal_detail);
    }
}

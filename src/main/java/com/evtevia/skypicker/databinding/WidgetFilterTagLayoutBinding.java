/*
 * Abstract binding for the filter-tag layout that exposes its one view, a ShimmerRecyclerView, as
 * a public final field. Both static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal, the shorter one supplying DataBindingUtil's default component.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class WidgetFilterTagLayoutBinding extends ViewDataBinding {

        @NonNull
    public final com.evtevia.skypicker.widget.shimmer.ShimmerRecyclerView filterTagRecyclerView;

    /**
     * Receives the recycler view already resolved by the concrete subclass, which also passes the
     * local field count.
     */
    protected WidgetFilterTagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evtevia.skypicker.widget.shimmer.ShimmerRecyclerView filterTagRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterTagRecyclerView = filterTagRecyclerView;
    }

    @NonNull
    public static WidgetFilterTagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetFilterTagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are forwarded unchanged, so the caller chooses whether the
        // inflated view is attached to the parent.
        return ViewDataBinding.<WidgetFilterTagLayoutBinding>inflateInternal(inflater, R.layout.widget_filter_tag_layout, root, attachToRoot, component);
    }
}

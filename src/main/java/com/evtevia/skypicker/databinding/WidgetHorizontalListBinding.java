/*
 * Exposes the views of a horizontal list layout as non-null final fields and provides the static
 * methods that inflate that layout or bind an existing view to it. A subclass looks the views up
 * and hands them to the constructor in a fixed order; after that the fields never change. Every
 * inflate overload ends in inflateInternal with the widget_horizontal_list layout, and bind goes
 * through the default component.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * A horizontal list: its header row (title, progress, show more) above the items' recycler view.
 */
public abstract class WidgetHorizontalListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final TableRow headerContainer;
    @NonNull
    public final TextView headerTitleTextView;
    @NonNull
    public final ProgressBar headerProgressBar;
    @NonNull
    public final TextView headerShowMoreButton;
    @NonNull
    public final FrameLayout itemsRecyclerViewContainer;
    @NonNull
    public final RecyclerView itemsRecyclerView;

    /**
     * The argument order must match the order in which the subclass passes the mapped views.
     * headerTitleTextView and headerShowMoreButton are both TextViews, so swapping them would
     * compile but wire the wrong view.
     */
    protected WidgetHorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout listContainer, TableRow headerContainer, TextView headerTitleTextView, ProgressBar headerProgressBar, TextView headerShowMoreButton, FrameLayout itemsRecyclerViewContainer, RecyclerView itemsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.headerContainer = headerContainer;
        this.headerTitleTextView = headerTitleTextView;
        this.headerProgressBar = headerProgressBar;
        this.headerShowMoreButton = headerShowMoreButton;
        this.itemsRecyclerViewContainer = itemsRecyclerViewContainer;
        this.itemsRecyclerView = itemsRecyclerView;
    }

    @NonNull
    public static WidgetHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only provides layout
        // parameters and the inflated root is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through to inflateInternal as given and may be null.
        return ViewDataBinding.<WidgetHorizontalListBinding>inflateInternal(inflater, R.layout.widget_horizontal_list, root, attachToRoot, component);
    }

    @NonNull
    public static WidgetHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the binding's root to a hierarchy
        // itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WidgetHorizontalListBinding bind(@NonNull View view) {
        // The cast assumes view is the root of a widget_horizontal_list layout.
        return (WidgetHorizontalListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_horizontal_list);
    }
}

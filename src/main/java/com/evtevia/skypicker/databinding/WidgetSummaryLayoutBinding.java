/*
 * Exposes typed references to the summary bar's views, so callers can fill them directly instead
 * of looking them up by id. The fields are set once, through the protected constructor, when a
 * concrete subclass is built from the inflated tree. Both inflate methods reach that point through
 * the library's inflateInternal with R.layout.widget_summary_layout.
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

/**
 * Holds the summary bar: the total's description and price, the caret and the expandable item list. There
 * are no binding variables.
 */
public abstract class WidgetSummaryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView caretImageView;
    @NonNull
    public final android.view.View itemsDividerView;
    @NonNull
    public final android.widget.ListView itemsListView;
    @NonNull
    public final android.widget.TextView sumDescriptionTextView;
    @NonNull
    public final android.widget.TextView sumPriceTextView;

    protected WidgetSummaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView caretImageView
        , android.view.View itemsDividerView
        , android.widget.ListView itemsListView
        , android.widget.TextView sumDescriptionTextView
        , android.widget.TextView sumPriceTextView
    ) {
        // _localFieldCount is forwarded as given. The Impl passes 0 because nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.caretImageView = caretImageView;
        this.itemsDividerView = itemsDividerView;
        this.itemsListView = itemsListView;
        this.sumDescriptionTextView = sumDescriptionTextView;
        this.sumPriceTextView = sumPriceTextView;
    }

    @NonNull
    public static WidgetSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component on each call and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root. If it is false, root is
        // used only for layout params, or ignored when null.
        return ViewDataBinding.<WidgetSummaryLayoutBinding>inflateInternal(inflater, R.layout.widget_summary_layout, root, attachToRoot, component);
    }

}

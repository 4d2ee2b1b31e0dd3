/*
 * Exposes the hotels list header's four views (city, the two dates and the map button) and its
 * nullable header view model. Static inflate and bind entry points are tied to
 * R.layout.layout_hotels_list_header and the default binding component. Setting the view model is
 * left to the subclass, which also wires the map button and observes the view model's values.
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
 * Views and variable of layout_hotels_list_header.xml (the hotels list header: city, dates and the map button);
 * LayoutHotelsListHeaderBindingImpl maps them and binds the header view model's live data.
 */
public abstract class LayoutHotelsListHeaderBinding extends ViewDataBinding {
    public final android.widget.TextView cityName;

    public final android.widget.TextView dateFrom;

    public final android.widget.TextView dateTo;

    public final android.widget.ImageView mapButton;

    /**
     * May be null; the subclass then writes null texts, and the map button ignores clicks.
     */
    protected com.draviria.android.hotels.ui.list.widget.HotelsListHeaderViewModel mViewModel;

    /**
     * The subclass passes 3 as _localFieldCount, one slot for each observed live data.
     */
    protected LayoutHotelsListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView cityName
            , android.widget.TextView dateFrom
            , android.widget.TextView dateTo
            , android.widget.ImageView mapButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityName = cityName;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.mapButton = mapButton;
    }

    public abstract void setViewModel(@Nullable com.draviria.android.hotels.ui.list.widget.HotelsListHeaderViewModel viewModel);

    @Nullable
    public com.draviria.android.hotels.ui.list.widget.HotelsListHeaderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This is the only inflate overload here, so callers always supply a parent argument and the
     * attach flag.
     */
    public static LayoutHotelsListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutHotelsListHeaderBinding>inflateInternal(inflater, R.layout.layout_hotels_list_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view of this layout using the default component.
     */
    public static LayoutHotelsListHeaderBinding bind(View view) {
        return (LayoutHotelsListHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_hotels_list_header);
    }
}

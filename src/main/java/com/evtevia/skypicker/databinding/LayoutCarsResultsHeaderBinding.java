/*
 * Holds the four id-mapped views of the cars results header layout and gives static inflate and
 * bind entry points that build the binding through the data binding base class.
 * LayoutCarsResultsHeaderBindingImpl supplies these views from its constructor.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of layout_cars_results_header.xml; LayoutCarsResultsHeaderBindingImpl maps and binds them.
 */
public abstract class LayoutCarsResultsHeaderBinding extends ViewDataBinding {
    public final android.widget.LinearLayout buttonsContainer;

    public final android.widget.ImageView shareIcon;

    public final android.widget.LinearLayout cities;

    public final android.widget.LinearLayout dates;

    protected LayoutCarsResultsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout buttonsContainer
            , android.widget.ImageView shareIcon
            , android.widget.LinearLayout cities
            , android.widget.LinearLayout dates) {
        // The local field count is passed on so the base class can size its tracking of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Views are assigned once here and exposed as final fields, so callers reach them without
        // looking them up by id.
        this.buttonsContainer = buttonsContainer;
        this.shareIcon = shareIcon;
        this.cities = cities;
        this.dates = dates;
    }

    public static LayoutCarsResultsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCarsResultsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutCarsResultsHeaderBinding>inflateInternal(inflater, R.layout.layout_cars_results_header, root, attachToRoot, component);
    }

    public static LayoutCarsResultsHeaderBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent.
        return ViewDataBinding.<LayoutCarsResultsHeaderBinding>inflateInternal(inflater, R.layout.layout_cars_results_header, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCarsResultsHeaderBinding bind(View view) {
        // The view must be the root of layout_cars_results_header for this cast to hold.
        return (LayoutCarsResultsHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_cars_results_header);
    }
}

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
    protected LayoutCarsResultsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutCarsResultsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCarsResultsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutCarsResultsHeaderBinding>inflateInternal(inflater, R.layout.layout_cars_results_header, root, attachToRoot, component);
    }

    public static LayoutCarsResultsHeaderBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<LayoutCarsResultsHeaderBinding>inflateInternal(inflater, R.layout.layout_cars_results_header, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCarsResultsHeaderBinding bind(View view) {
        return (LayoutCarsResultsHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_cars_results_header);
    }
}

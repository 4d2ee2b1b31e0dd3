/*
 * Declares the category name text view and its container for one car category item, plus the
 * CarCategoryVisual variable that drives them. The static inflate and bind methods hand this
 * layout's id to the data binding library, so callers get the concrete binding back. The
 * subclass's setter stores the visual in mCarCategoryVisual.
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
 * Views and variable of item_car_category_adapter.xml (one car category of the picker: its name in a tappable container, selected when chosen); ItemCarCategoryAdapterBindingImpl maps and binds them.
 */
public abstract class ItemCarCategoryAdapterBinding extends ViewDataBinding {
    public final android.widget.LinearLayout categoryContainer;

    public final android.widget.TextView categoryName;

    /**
     * Null until a visual is set; the getter returns the field as it stands, so callers must
     * handle null.
     */
    protected com.draviria.android.search.picker.viewmodel.CategoryTagPickerViewModel.CarCategoryVisual mCarCategoryVisual;

    protected ItemCarCategoryAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout categoryContainer
            , android.widget.TextView categoryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryContainer = categoryContainer;
        this.categoryName = categoryName;
    }

    /**
     * Null is accepted; at the next pass the binding then leaves the name and selection as they
     * were.
     */
    public abstract void setCarCategoryVisual(@Nullable com.draviria.android.search.picker.viewmodel.CategoryTagPickerViewModel.CarCategoryVisual carCategoryVisual);

    @Nullable
    public com.draviria.android.search.picker.viewmodel.CategoryTagPickerViewModel.CarCategoryVisual getCarCategoryVisual() {
        return mCarCategoryVisual;
    }

    public static ItemCarCategoryAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCarCategoryAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemCarCategoryAdapterBinding>inflateInternal(inflater, R.layout.item_car_category_adapter, root, attachToRoot, component);
    }

    public static ItemCarCategoryAdapterBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<ItemCarCategoryAdapterBinding>inflateInternal(inflater, R.layout.item_car_category_adapter, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCarCategoryAdapterBinding bind(View view) {
        return (ItemCarCategoryAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_car_category_adapter);
    }
}

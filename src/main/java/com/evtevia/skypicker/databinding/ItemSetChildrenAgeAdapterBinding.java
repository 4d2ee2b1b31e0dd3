/*
 * Base binding for a child-age row, holding the age Spinner, two title TextViews and an
 * ErrorLinearLayout as public final references. A subclass constructor supplies these views. Both
 * static inflate methods go through ViewDataBinding.inflateInternal with the
 * item_set_children_age_adapter layout, and the three-argument form supplies the default
 * DataBindingComponent.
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

public abstract class ItemSetChildrenAgeAdapterBinding extends ViewDataBinding {

    /**
     * These references are assigned once in the constructor and never reassigned, so callers may
     * cache them.
     */
    public final android.widget.Spinner ageSpinner;
    public final android.widget.TextView childTitleTextView;
    public final android.widget.TextView childrenAgeTitleTextView;
    public final com.evtevia.skypicker.widget.ErrorLinearLayout errorLinearLayout;

    protected ItemSetChildrenAgeAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Spinner ageSpinner
        , android.widget.TextView childTitleTextView
        , android.widget.TextView childrenAgeTitleTextView
        , com.evtevia.skypicker.widget.ErrorLinearLayout errorLinearLayout
    ) {
        // _localFieldCount tells ViewDataBinding how many observable-field slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.ageSpinner = ageSpinner;
        this.childTitleTextView = childTitleTextView;
        this.childrenAgeTitleTextView = childrenAgeTitleTextView;
        this.errorLinearLayout = errorLinearLayout;
    }

    @NonNull
    public static ItemSetChildrenAgeAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() fills in the component argument for callers that
        // have none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSetChildrenAgeAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the layout's registered binding class is this type or one of its
        // subclasses.
        return (ItemSetChildrenAgeAdapterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_set_children_age_adapter, root, attachToRoot, component);
    }

}

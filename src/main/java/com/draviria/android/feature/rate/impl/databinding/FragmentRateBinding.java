/*
 * The abstract binding for the rate layout. It holds the bindable view model field that the
 * implementation fills in. bind attaches a binding to a view that is already inflated, through
 * DataBindingUtil.
 */
package com.draviria.android.feature.rate.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.rate.impl.R;
import com.draviria.android.feature.rate.impl.ui.RateViewModel;

/**
 * The rate dialog's layout: its two buttons answer the view model.
 */
public abstract class FragmentRateBinding extends ViewDataBinding {

    @Bindable
    protected RateViewModel mViewModel;

    protected FragmentRateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the value in mViewModel, which getViewModel and its click
     * listeners read.
     */
    public abstract void setViewModel(@Nullable RateViewModel viewModel);

    @Nullable
    public RateViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentRateBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}

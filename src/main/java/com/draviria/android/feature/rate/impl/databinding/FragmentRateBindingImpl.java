/*
 * Binds the rate layout's two buttons to the view model through click listeners rather than
 * binding expressions. The public constructor maps the root's views into a three-slot array. The
 * private one takes buttons 1 and 2, clears the layout tags, tags the root with this binding
 * through setRootTag, and registers the listeners. Each listener reads mViewModel at click time,
 * so a newly set view model takes effect without a rebind.
 */
package com.draviria.android.feature.rate.impl.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

import com.draviria.android.feature.rate.impl.ui.RateViewModel;

/**
 * Button 1 calls onRatingNegativeClick and button 2 onRatingPositiveClick; a click with no view
 * model does nothing.
 */
public class FragmentRateBindingImpl extends FragmentRateBinding {

    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;

    public FragmentRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots; slots 1 and 2 hold the buttons read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (Button) bindings[1];
        // The layout tags were needed only to find the views in mapBindings; they are cleared once
        // the views are held.
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(null);
        setRootTag(root);
        this.mboundView1.setOnClickListener(view -> {
            RateViewModel viewModel = mViewModel;
            if (viewModel != null) viewModel.onRatingNegativeClick();
        });
        this.mboundView2.setOnClickListener(view -> {
            RateViewModel viewModel = mViewModel;
            if (viewModel != null) viewModel.onRatingPositiveClick();
        });
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no binding expressions, so nothing is ever pending and executeBindings has no
        // work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false to show that the variable was
        // not set.
        if (BR.viewModel == variableId) {
            setViewModel((RateViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RateViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

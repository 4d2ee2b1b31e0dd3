/*
 * Declares the typed handle for fragment_loyalty_points_expiration, with one view, closeButton,
 * and one nullable LoyaltyPointsExpirationViewModel variable. The inflate overloads and bind each
 * hand R.layout.fragment_loyalty_points_expiration to ViewDataBinding, using the default component
 * unless one is passed, and cast the result to this type.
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
 * Views and variables of fragment_loyalty_points_expiration.xml (the loyalty points expiration picker: its close button); FragmentLoyaltyPointsExpirationBindingImpl maps and binds them.
 */
public abstract class FragmentLoyaltyPointsExpirationBinding extends ViewDataBinding {
    public final android.widget.Button closeButton;

    /**
     * Stays null until setViewModel runs, which is why getViewModel is marked nullable.
     */
    protected com.draviria.android.loyalty.viewmodel.LoyaltyPointsExpirationViewModel mViewModel;

    protected FragmentLoyaltyPointsExpirationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }

    /**
     * Null is allowed; the Impl then removes the close button's click listener on the next pass.
     */
    public abstract void setViewModel(@Nullable com.draviria.android.loyalty.viewmodel.LoyaltyPointsExpirationViewModel viewModel);

    @Nullable
    public com.draviria.android.loyalty.viewmodel.LoyaltyPointsExpirationViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentLoyaltyPointsExpirationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoyaltyPointsExpirationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentLoyaltyPointsExpirationBinding>inflateInternal(inflater, R.layout.fragment_loyalty_points_expiration, root, attachToRoot, component);
    }

    /**
     * No parent and attachToRoot false, so the caller attaches the returned root.
     */
    public static FragmentLoyaltyPointsExpirationBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<FragmentLoyaltyPointsExpirationBinding>inflateInternal(inflater, R.layout.fragment_loyalty_points_expiration, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLoyaltyPointsExpirationBinding bind(View view) {
        return (FragmentLoyaltyPointsExpirationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_loyalty_points_expiration);
    }
}

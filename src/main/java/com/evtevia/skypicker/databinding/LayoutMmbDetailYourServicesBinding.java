/*
 * Declares the abstract binding for the "your services" section. It exposes the section's
 * LinearLayout container and its RecyclerView as public fields, and holds the bindable view model.
 * A generated subclass must implement setViewModel to store the view model and bind these views
 * from it.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel;

public abstract class LayoutMmbDetailYourServicesBinding extends ViewDataBinding {

    /**
     * This is the outer container of the section, kept public so callers can reach it directly.
     */
    @NonNull
    public final LinearLayout mmbYourServicesContainer;
    @NonNull
    public final RecyclerView mmbYourServicesRecyclerView;

    /**
     * Subclasses assign this in setViewModel, and it may be null until a view model is set.
     */
    @Bindable
    protected ManageMyBookingDetailViewModel mViewModel;

    protected LayoutMmbDetailYourServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 LinearLayout mmbYourServicesContainer, RecyclerView mmbYourServicesRecyclerView,
                                                 TextView mmbYourServicesTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mmbYourServicesContainer = mmbYourServicesContainer;
        this.mmbYourServicesRecyclerView = mmbYourServicesRecyclerView;
    }

    public abstract void setViewModel(@Nullable ManageMyBookingDetailViewModel viewModel);
}

/*
 * Declares the typed view fields and the bindable view model for the providers picker overlay
 * layout, without any binding logic of its own. A subclass maps the inflated views and passes
 * them, including a nested included binding, to the constructor, which keeps them in public final
 * fields. mViewModel holds the ProvidersPickerViewModel that the subclass sets and reads when it
 * updates the views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOverlayProvidersPickerBinding extends ViewDataBinding {

    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton closeButton;
    @NonNull
    public final android.widget.FrameLayout kiwiProviderContainer;
    @NonNull
    public final android.view.View kiwiProviderDivider;
    @NonNull
    public final androidx.constraintlayout.widget.Group kiwiProviderGroup;
    @NonNull
    public final android.widget.TextView kiwiProviderLoyaltyPoints;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    /**
     * This field is a nested binding for an included layout, not a plain view, so its own views
     * are reached through it.
     */
    @NonNull
    public final com.evtevia.skypicker.databinding.WidgetPoweredByKayakBinding poweredByKayakLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView providersRecyclerView;
    @NonNull
    public final android.widget.TextView showMoreTextView;
    @Bindable
    protected com.draviria.android.search.picker.viewmodel.ProvidersPickerViewModel mViewModel;

    /**
     * The subclass must pass views in exactly this order, because each argument is matched by
     * position to its field.
     */
    protected FragmentOverlayProvidersPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.draviria.android.orbit.widget.OrbitButton closeButton
        , android.widget.FrameLayout kiwiProviderContainer
        , android.view.View kiwiProviderDivider
        , androidx.constraintlayout.widget.Group kiwiProviderGroup
        , android.widget.TextView kiwiProviderLoyaltyPoints
        , androidx.core.widget.NestedScrollView nestedScrollView
        , android.widget.TextView progress
        , com.evtevia.skypicker.databinding.WidgetPoweredByKayakBinding poweredByKayakLayout
        , androidx.recyclerview.widget.RecyclerView providersRecyclerView
        , android.widget.TextView showMoreTextView
    ) {
        // _localFieldCount reserves the observable registration slots that the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.kiwiProviderContainer = kiwiProviderContainer;
        this.kiwiProviderDivider = kiwiProviderDivider;
        this.kiwiProviderGroup = kiwiProviderGroup;
        this.kiwiProviderLoyaltyPoints = kiwiProviderLoyaltyPoints;
        this.nestedScrollView = nestedScrollView;
        this.poweredByKayakLayout = poweredByKayakLayout;
        this.providersRecyclerView = providersRecyclerView;
        this.showMoreTextView = showMoreTextView;
    }
}

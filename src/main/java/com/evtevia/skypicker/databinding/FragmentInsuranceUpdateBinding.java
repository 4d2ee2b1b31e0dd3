/*
 * Base binding for the insurance update layout: it exposes the confirm button view and holds the
 * view model that the Impl subclass sets and reads on each click.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentInsuranceUpdateBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton confirmButton;
    // Constructor
    protected FragmentInsuranceUpdateBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.draviria.android.orbit.widget.OrbitButton confirmButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
    }
    /**
     * Set through setViewModel in the subclass; it may stay null.
     */
    protected com.evtevia.skypicker.viewmodel.insurance.InsuranceUpdateViewModel mViewModel;
}

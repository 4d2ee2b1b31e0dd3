/*
 * Declares the binding type for a layout whose only referenced view is a FrameLayout, exposed as
 * travelFormContainer, and forwards localFieldCount to ViewDataBinding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentTravelFormPickerBinding extends ViewDataBinding {

    public final FrameLayout travelFormContainer;

    protected FragmentTravelFormPickerBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        FrameLayout travelFormContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.travelFormContainer = travelFormContainer;
    }
}

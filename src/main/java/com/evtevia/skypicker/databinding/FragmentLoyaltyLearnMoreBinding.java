/*
 * Base binding for the loyalty learn-more layout, holding the button and description views plus
 * the LoyaltyLearnMoreViewModel that the subclasses set and forward clicks to.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoyaltyLearnMoreBinding extends ViewDataBinding {

    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton button;
    @NonNull
    public final android.widget.TextView description;
    protected com.draviria.android.loyalty.viewmodel.LoyaltyLearnMoreViewModel mViewModel;

    protected FragmentLoyaltyLearnMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, com.draviria.android.orbit.widget.OrbitButton button
            , android.widget.TextView description
            , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.description = description;

    }
}

/*
 * Abstract binding for the Bagdalf layout; it exposes only its FragmentContainerView and keeps no
 * view model field.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityBagdalfBinding extends ViewDataBinding {

    public final FragmentContainerView bagdalfContainer;

    protected ActivityBagdalfBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FragmentContainerView bagdalfContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bagdalfContainer = bagdalfContainer;
    }
}

/*
 * Abstract binding for the Affils map container layout; it exposes only the FrameLayout used as a
 * fragment container and has no view model field.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAffilsMapContainerBinding extends ViewDataBinding {

    public final FrameLayout fragmentContainer;

    protected ActivityAffilsMapContainerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}

/*
 * Abstract binding for the billing details container layout; its constructor takes the fragment
 * container and toolbar views but stores neither.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBillingDetailsContainerBinding extends ViewDataBinding {

    protected ActivityBillingDetailsContainerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout fragmentContainer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

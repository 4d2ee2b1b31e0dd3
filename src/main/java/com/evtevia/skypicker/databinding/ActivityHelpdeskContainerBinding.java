/*
 * Base type for the helpdesk container layout's binding. Its constructor takes the frame and
 * toolbar views but hands only the component, the root and the field count to ViewDataBinding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHelpdeskContainerBinding extends ViewDataBinding {

    protected ActivityHelpdeskContainerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout container, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

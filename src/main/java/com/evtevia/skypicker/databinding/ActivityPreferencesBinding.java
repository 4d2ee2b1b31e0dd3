/*
 * Base binding for a layout with a fragment container and a toolbar; the constructor forwards the
 * binding component, root and local field count to ViewDataBinding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityPreferencesBinding extends ViewDataBinding {

    protected ActivityPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FragmentContainerView preferencesContainer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Base type for the token login binding. It exposes the fragment container view and a protected
 * TokenLoginViewModel field for subclasses, and it contains no binding logic of its own.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.draviria.android.login.ui.magic.TokenLoginViewModel;

public abstract class ActivityMagicLoginBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Left for a subclass to assign and read; nothing in this class sets it.
     */
    protected TokenLoginViewModel mViewModel;

    protected ActivityMagicLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}

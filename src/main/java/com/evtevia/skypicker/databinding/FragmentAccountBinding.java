/*
 * Holds the view references for an account screen layout, together with an AccountViewModel
 * variable. Of the five views the constructor receives, only the delete-account button is kept as
 * a field. The guidelines, logo card and toolbar are accepted but dropped, and the model field is
 * reachable only by subclasses.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAccountBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton deleteAccountButton;
    // variables
    @Nullable
    protected com.draviria.android.account.viewmodel.AccountViewModel mViewModel;

    protected FragmentAccountBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount
        , com.draviria.android.orbit.widget.OrbitButton deleteAccountButton
        , androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.cardview.widget.CardView logoContainer
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteAccountButton = deleteAccountButton;
    }
}

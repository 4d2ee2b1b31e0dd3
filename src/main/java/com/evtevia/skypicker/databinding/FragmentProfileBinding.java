/*
 * Abstract binding base for the profile fragment layout, holding the bindable profile view model
 * and the binding of the included profile content, both of which subclasses fill in.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.profile.viewmodel.ProfileViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {

    /**
     * Subclasses set this through setViewModel and pass it on to content during their rebinds.
     */
    @Bindable
    protected ProfileViewModel mViewModel;

    /**
     * Binding of the included content layout; subclasses treat it as a child binding they flush on
     * every pass.
     */
    @NonNull
    public final ContentProfileBinding content;

    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentProfileBinding content
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

}

/*
 * Concrete binding for the wizard activity's layout. The constructor maps only the root view and
 * registers this binding on it. With no variables or observed fields, setVariable refuses every
 * id, hasPendingBindings reports nothing pending and executeBindings does nothing.
 */
package com.draviria.android.feature.truehiddencities.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the wizard activity's container; there is nothing to bind.
 */
public class ActivityTrueHiddenCitiesWizardBindingImpl extends ActivityTrueHiddenCitiesWizardBinding {

    public ActivityTrueHiddenCitiesWizardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, with no included layouts and no id map, so the bindings array holds only the
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityTrueHiddenCitiesWizardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root's layout tag is only needed while mapBindings identifies the view, so it is
        // cleared afterwards.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

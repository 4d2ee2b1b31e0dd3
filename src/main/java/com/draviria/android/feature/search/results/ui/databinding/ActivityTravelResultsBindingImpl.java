/*
 * Concrete data binding for the results activity's layout. The public constructor maps the
 * layout's views into an array and passes it to the private one, which tags the root and schedules
 * a first rebind. The layout has no variables or observed fields, so setVariable, onFieldChange
 * and executeBindings do nothing.
 */
package com.draviria.android.feature.search.results.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the results activity's container; there is nothing to bind.
 */
public class ActivityTravelResultsBindingImpl extends ActivityTravelResultsBinding {

    public ActivityTravelResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is asked for, the root, with no include or id tables, so the array holds only
        // the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityTravelResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The plain tag the layout leaves on the root is cleared before setRootTag ties this
        // binding to the view.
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

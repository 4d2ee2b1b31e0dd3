/*
 * Binds the Bagdalf layout, whose single view is a FragmentContainerView with no bound
 * expressions. The constructor maps that view from slot 0, clears its tag, tags the root and
 * invalidates. The only state is mDirtyFlags: invalidateAll sets it to 2 and executeBindings just
 * clears it. setVariable recognises only the viewModel id and hands it to setViewModel, which has
 * an empty body.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.draviria.android.bagdalf.viewmodel.BagdalfContainerViewModel;

public class ActivityBagdalfBindingImpl extends ActivityBagdalfBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // No id table: the single view at slot 0 is located by mapBindings without one.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ActivityBagdalfBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityBagdalfBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 0 local fields, since no observable is registered in this layout.
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[0] );
        this.bagdalfContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets the invalidate-all bit so hasPendingBindings reports true until the next
            // executeBindings pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // 97 is the generated id of the viewModel variable
        if (97 == variableId) {
            setViewModel((BagdalfContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BagdalfContainerViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered, every change callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the variant of the section layout whose root is a percent-sized frame holding the list.
 * The list is found by its ID at slot 1 and the frame by tag at slot 0. Like the default variant
 * it binds no data, so invalidation only sets a flag that the next executeBindings clears.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;
import com.evtevia.skypicker.viewmodel.exploreairport.SectionViewModel;

public class FragmentSectionBindingSw720dpImpl extends FragmentSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the list's ID to slot 1, matching the RecyclerView cast in the private constructor.
        sViewsWithIds.put(R.id.sections_recycler_view, 1);
    }
    // views
    private final androidx.percentlayout.widget.PercentFrameLayout mboundView0;

    public FragmentSectionBindingSw720dpImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the frame root at 0 and the list at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSectionBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.percentlayout.widget.PercentFrameLayout) bindings[0];
        // Only the frame root was found by tag, so only its tag is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single pending bit; hasPendingBindings reports true until executeBindings
                // resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 97 returns true to the caller; other ids return false.
        if (97 == variableId) {
            setViewModel((SectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SectionViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only resets the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Maps the six binding slots of activity_tab_navigation and tracks whether a rebind is pending for
 * its one variable, the TabNavigationViewModel. The root LinearLayout is slot 0, and five ids take
 * slots 1 to 5. The constructor casts each slot to the type the superclass constructor expects.
 * setVariable and setViewModel set dirty bit 1 and request a rebind. executeBindings then clears
 * the flags without writing any view, so the view model is stored but not applied to the layout
 * here.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.BR;
import com.skypicker.main.R;

/**
 * Maps the views of activity_tab_navigation.xml by their ids and keeps the variables set on it.
 */
public class ActivityTabNavigationBindingImpl extends ActivityTabNavigationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root in slot 0, which is why the
        // count passed below is 6.
        sViewsWithIds.put(R.id.bottom_navigation, 1);
        sViewsWithIds.put(R.id.content_container, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.sliding_overlay_layout, 4);
        sViewsWithIds.put(R.id.time_machine_view, 5);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set; the constructor's invalidateAll runs after this initializer and
     * narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityTabNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityTabNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 is passed before
        // slot 2. A change to the id map needs both the casts and this order checked.
        super(bindingComponent, root, 0
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.evtevia.skypicker.widget.SlidingOverlayLayout) bindings[4]
                , (android.widget.TextView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller the variable is not part of this layout.
        // A value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel viewModel) {
        this.mViewModel = viewModel;
        // Set under the same lock that executeBindings uses to read and clear the flags, so the
        // bit cannot be lost between the two.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Property-change listeners on this binding are told before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Swapping to 0 under the lock means a setViewModel that lands during a pass sets a fresh
        // bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

/*
 * Maps the car results layout into view references, nests the results header binding and keeps
 * that binding in step with this one. Invalidation, pending-binding queries, lifecycle owner
 * changes and binding passes are all forwarded to the header, since this binding sets no view
 * values of its own. The view model variable is accepted but not kept, so only the header's
 * bindings change views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCarsResultsBindingImpl extends ActivityCarsResultsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots cover indices 0–4. The header include sits inside the ConstraintLayout at
        // index 1, and its binding is placed at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_cars_results_header"},
            new int[] {2},
            new int[] {com.skypicker.main.R.layout.layout_cars_results_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.results_fragment_container, 3);
        sViewsWithIds.put(com.skypicker.main.R.id.overlay_container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCarsResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCarsResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null is passed for the right fragment container and the vertical divider, so
        // verticalDivider is null on instances of this class. One observed local field, slot 0, is
        // the header binding.
        super(bindingComponent, root, 1
            , (com.evtevia.skypicker.databinding.LayoutCarsResultsHeaderBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) null
            , (android.widget.FrameLayout) bindings[3]
            , (com.evtevia.skypicker.widget.SlidingOverlayLayout) bindings[0]
            , (android.view.View) null
            );
        setContainedBinding(this.header);
        // The inner ConstraintLayout has no public field, and in the shown code it is used only to
        // clear its tag.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.slidingOverlayLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x4 and invalidates the header as well, so both bindings
                // redo their work.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 97 is accepted and reported as set, even though setViewModel discards the value.
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.cars.viewmodel.CarsResultsContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Has no body, so the view model is neither stored nor bound to any view.
     */
    public void setViewModel(@Nullable com.draviria.android.search.cars.viewmodel.CarsResultsContainerViewModel ViewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same lifecycle owner, so its observers follow this screen's
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.evtevia.skypicker.databinding.LayoutCarsResultsHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.evtevia.skypicker.databinding.LayoutCarsResultsHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A header change on field 0 sets 0x1 and requests a rebind, and that
                        // rebind ends in executeBindingsOn(header).
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being read because this binding has nothing of its own to
        // update. The header pass runs every time.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
}

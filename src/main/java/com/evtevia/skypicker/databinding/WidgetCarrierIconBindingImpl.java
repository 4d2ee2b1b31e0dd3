/*
 * Concrete binding for the carrier-icon layout with no variables or observed fields: it maps seven
 * views from the root array, clears their tags and keeps only a dirty flag.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class WidgetCarrierIconBindingImpl extends WidgetCarrierIconBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WidgetCarrierIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Seven slots, indexes 0 to 6, filled from all the roots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private WidgetCarrierIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slot order differs from the parameter order: bottomLeft comes from slot 5, single
        // from slot 2 and guidelineVertical from slot 0, so reordering either side needs the other
        // to match.
        super(bindingComponent, roots[0], 0
            , (com.evtevia.skypicker.widget.AsyncImageView) bindings[5]
            , (com.evtevia.skypicker.widget.AsyncImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[0]
            , (com.evtevia.skypicker.widget.AsyncImageView) bindings[2]
            , (com.evtevia.skypicker.widget.AsyncImageView) bindings[3]
            , (com.evtevia.skypicker.widget.AsyncImageView) bindings[4]
            );
        this.bottomLeft.setTag(null);
        this.bottomRight.setTag(null);
        this.guidelineHorizontal.setTag(null);
        this.guidelineVertical.setTag(null);
        this.single.setTag(null);
        this.topLeft.setTag(null);
        this.topRight.setTag(null);
        // Ties every root in the array to this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is set; it only keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds a TagHeaderAdapter.HeaderVisual to a header row and pushes its header text and button text
 * onto two views. setVisual sets dirty bit 0x1 and invalidateAll sets bit 0x2; both schedule
 * executeBindings. That method copies and clears the bits under the lock, then reads the two
 * strings from the visual. When the visual is null it sets both texts to null.
 */
package com.draviria.android.feature.search.filtertags.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.search.filtertags.impl.BR;

@SuppressWarnings("unchecked")
public class ItemHeaderTagPickerBindingImpl extends ItemHeaderTagPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemHeaderTagPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array, slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHeaderTagPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matters: 1 is the header text, 2 is the button, and 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.itemHeaderTextView.setTag(null);
        this.itemSelectAllTextView.setTag(null);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the first pass write both texts even before a visual is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding as it is.
        if (BR.visual == variableId) {
            setVisual((com.draviria.android.feature.search.filtertags.impl.adapter.TagHeaderAdapter.HeaderVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisual(@Nullable com.draviria.android.feature.search.filtertags.impl.adapter.TagHeaderAdapter.HeaderVisual Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            // The field is written before the lock is taken; only the flag update is synchronized.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visual);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a concurrent setVisual set bits again, which schedules
            // another pass.
            mDirtyFlags = 0;
        }
        com.draviria.android.feature.search.filtertags.impl.adapter.TagHeaderAdapter.HeaderVisual Visual = mVisual;
        // These nulls are what both views get when the visual is null, which clears their text.
        java.lang.String visualHeaderText = null;
        java.lang.String visualOnHeaderButtonText = null;

        // Mask 0x3 passes for a visual change (0x1), for invalidateAll (0x2) and for the all-ones
        // starting value.
        if ((dirtyFlags & 0x3L) != 0) {


                if (Visual != null) {
                    // read visual.headerText
                    visualHeaderText = Visual.getHeaderText();
                    // read visual.onHeaderButtonText
                    visualOnHeaderButtonText = Visual.getOnHeaderButtonText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHeaderTextView, visualHeaderText);
            // OrbitButton is handed to the TextView adapter, which works because this call needs
            // it to be a TextView subtype.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSelectAllTextView, visualOnHeaderButtonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a PlacePickerHeaderVisual to a header row made of a title TextView and two OrbitButtons
 * whose visibility follows the visual. setVisual, or setVariable with id 99, stores the visual,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. When the
 * rebind runs, executeBindings takes and clears mDirtyFlags under the object's lock, reads the
 * title and two visibility booleans from the visual, and writes them to the views. The constructor
 * maps the five view slots of the inflated layout, fills the base class fields and ends with
 * invalidateAll, so the first pass always runs.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ItemPlacePickerHeaderBindingImpl extends ItemPlacePickerHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the barrier is located through this id table, into slot 4; mapBindings fills slots
        // 0 to 3 without an entry here.
        sViewsWithIds.put(R.id.button_barrier, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPlacePickerHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0, title 1, the add-all and remove-all buttons 2 and 3, barrier 4. The
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPlacePickerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Once the views are held in fields, their tags are reset to null.
        this.addAllButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.removeAllButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first scheduled pass sets the title and both
        // visibilities even if setVisual is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x2 replaces whatever was pending,
                // including the all-ones start value. On its own it is enough to pass the 0x3 test
                // in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 99 is accepted, and the value is cast to the header visual type. A value of
        // another type makes the cast throw ClassCastException, and any other id returns false
        // without changing anything.
        if (99 == variableId) {
            setVisual((com.draviria.android.search.placepicker.viewmodel.PlacePickerHeaderVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.search.placepicker.viewmodel.PlacePickerHeaderVisual Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            // Bit 0x1 records the visual change. It is ORed in, so a pending invalidateAll bit
            // survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setVisual that arrives during the pass
        // therefore sets a fresh bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean boolVisualIsAddAllButtonVisible = false;
        com.draviria.android.search.placepicker.viewmodel.PlacePickerHeaderVisual visual = mVisual;
        java.lang.String stringTitle = null;
        boolean boolVisualIsRemoveAllButtonVisible = false;

        // Either bit passes the mask 0x3. With neither bit set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null visual the defaults stay: both buttons get false and the title gets
                // null.
                if (visual != null) {
                    // read visual.isAddAllButtonVisible()
                    boolVisualIsAddAllButtonVisible = visual.isAddAllButtonVisible();
                    // read visual.title
                    stringTitle = visual.getTitle();
                    // read visual.isRemoveAllButtonVisible()
                    boolVisualIsRemoveAllButtonVisible = visual.isRemoveAllButtonVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.addAllButton, boolVisualIsAddAllButtonVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.removeAllButton, boolVisualIsRemoveAllButtonVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stringTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the local field count is 0, so field changes
        // never trigger a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}

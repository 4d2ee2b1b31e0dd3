/*
 * Shows a TripServiceVisual's name and note in two TextViews. setTripService stores the object,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears the flags under the lock; when either bit is set it reads getName and getNote and
 * writes them to the views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draviria.android.managemybooking.model.ui.TripServiceVisual;

public class ItemTripServicesAdapterItemBindingImpl extends ItemTripServicesAdapterItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ItemTripServicesAdapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, all located without an id table: 0 is the root container, 1 the name view
        // and 2 the note view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTripServicesAdapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.nameTextView.setTag(null);
        this.noteTextView.setTag(null);
        this.tripServiceContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; it makes the first pass after construction write both texts
                // even before a service is set.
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
        // 94 is the binding id of the tripService variable
        if (94 == variableId) {
            setTripService((TripServiceVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the flag is raised, so the next pass reads the new object.
     * Passing null is accepted and makes the next pass clear both texts.
     */
    @Override
    public void setTripService(TripServiceVisual TripService) {
        this.mTripService = TripService;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setTripService call that lands during
        // this pass triggers a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TripServiceVisual tripService = mTripService;
        java.lang.String tripServiceNote = null;
        java.lang.String tripServiceName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null service both strings stay null, so the views are cleared rather than
                // keeping their earlier text.
                if (tripService != null) {
                    // read tripService.note
                    tripServiceNote = tripService.getNote();
                    // read tripService.name
                    tripServiceName = tripService.getName();
                }
        }
        // Same mask as the read above, so values are read and views are written in the same pass,
        // never one without the other.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameTextView, tripServiceName);
            TextViewBindingAdapter.setText(this.noteTextView, tripServiceNote);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Gives the destination row its concrete binding. The constructor maps the container, icon and two
 * text views by id, stores the root and marks the binding dirty. setDestination stores the
 * destination, sets bit 1 and requests a rebind. executeBindings then takes the flags, clears
 * them, and writes the destination's name and date-of-visit text when bit 1 is set and a
 * destination is present.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of item_destinations_adapter.xml by their ids and binds its destination; the app's BR tables hold no id
 * for this variable, so it is set through setDestination only.
 */
public class ItemDestinationsAdapterBindingImpl extends ItemDestinationsAdapterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 4 match the casts in the private constructor, in the parent's parameter
        // order; index 0 is the root.
        sViewsWithIds.put(R.id.destination_container, 1);
        sViewsWithIds.put(R.id.icon_image_view, 2);
        sViewsWithIds.put(R.id.name_text_view, 3);
        sViewsWithIds.put(R.id.date_text_view, 4);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the value to bit 1.
     */
    private long mDirtyFlags = -1L;

    public ItemDestinationsAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 5 slots: the root at index 0 and the four id-mapped views at indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemDestinationsAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container at slot 1 is a separate LinearLayout from the root LinearLayout at slot 0.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit executeBindings tests.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so the destination can only be set through setDestination.
        return false;
    }

    @Override
    public void setDestination(@Nullable com.draviria.android.managemybooking.model.ui.DestinationVisual destination) {
        this.mDestination = destination;
        synchronized (this) {
            // Uses OR to add bit 1 without clearing other bits.
            mDirtyFlags |= 1L;
        }
        // The texts change when the queued rebind runs, not during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the setters' lock, so a setDestination call during the
        // rebind sets bit 1 again and is picked up by the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.managemybooking.model.ui.DestinationVisual destination = mDestination;
        // Example: after setDestination(null), bit 1 is set but the null check skips both setText
        // calls, so the name and date views keep their earlier text.
        if ((dirtyFlags & 1L) != 0 && destination != null) {
            // Only the name and date views receive values here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, destination.getName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, destination.getDateOfVisitText());
        }
    }
}

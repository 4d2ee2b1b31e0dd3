/*
 * Supplies the concrete binding for item_top_destination. The constructor maps the root and three
 * child views, passes the children to the superclass, tags the root and invalidates everything,
 * which schedules the first pass. setDestination stores the value, sets bit 0 and requests a
 * rebind. executeBindings clears the flags and, when bit 0 was set and a destination is present,
 * writes its name and country into the two text views. All reads and writes of the flags happen
 * inside this object's lock.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of item_top_destination.xml by their ids and binds its variables; the app's BR tables hold no id for them, so
 * they are set through their setters only.
 */
public class ItemTopDestinationBindingImpl extends ItemTopDestinationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 line up with the bindings indices cast in the private constructor.
        sViewsWithIds.put(R.id.top_destination_thumbnail, 1);
        sViewsWithIds.put(R.id.top_destination_name, 2);
        sViewsWithIds.put(R.id.top_destination_country, 3);
    }

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemTopDestinationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three child ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTopDestinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evtevia.skypicker.widget.AsyncImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag now that it has been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used.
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
        // No id is accepted, so a generic variable set always returns false and changes nothing.
        return false;
    }

    @Override
    public void setDestination(@Nullable com.draviria.android.exploredestination.ui.main.model.TopDestination destination) {
        // Stores the value without notifying a property change; the rebind request below is the
        // only signal.
        this.mDestination = destination;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so a setter running during the pass
            // flags the next one.
            mDirtyFlags = 0;
        }
        com.draviria.android.exploredestination.ui.main.model.TopDestination destination = mDestination;
        // Both conditions must hold: a pass with bit 0 clear, or a null destination, writes
        // nothing.
        if ((dirtyFlags & 1L) != 0 && destination != null) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, destination.getName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, destination.getCountry());
        }
    }
}

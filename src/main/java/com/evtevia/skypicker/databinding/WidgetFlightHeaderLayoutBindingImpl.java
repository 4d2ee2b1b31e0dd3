/*
 * Connects the flight header layout's views to the fields of its abstract binding and tracks
 * whether a rebind is pending. The constructor maps the root and eight views with ids into a
 * nine-slot array. It hands slots 1 to 8 to the superclass, keeps slot 0 as the root, then marks
 * itself dirty. The dirty flag is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.BR;
import com.skypicker.main.R;

/**
 * Maps the views of widget_flight_header_layout.xml by their ids and keeps the variables set on it.
 */
public class WidgetFlightHeaderLayoutBindingImpl extends WidgetFlightHeaderLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each number is the array slot that mapBindings fills with the view of that id. Slot 0 is
        // reserved for the root, so the numbers run from 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.booking_id_text_view, 1);
        sViewsWithIds.put(R.id.booking_info_bar, 2);
        sViewsWithIds.put(R.id.booking_state_icon, 3);
        sViewsWithIds.put(R.id.booking_state_text_view, 4);
        sViewsWithIds.put(R.id.flight_place_image_switcher, 5);
        sViewsWithIds.put(R.id.flights_container, 6);
        sViewsWithIds.put(R.id.share_flight_button, 7);
        sViewsWithIds.put(R.id.vertical_decoration, 8);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * All 64 bits are set at first; the constructor's invalidateAll replaces this with 1 before
     * anything reads it.
     */
    private long mDirtyFlags = -1L;

    public WidgetFlightHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WidgetFlightHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout. For example, slot 7
        // (share_flight_button) must be an OrbitButton, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.evtevia.skypicker.widget.SensorImageSwitcher) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (com.draviria.android.orbit.widget.OrbitButton) bindings[7]
                , (android.view.View) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After the root's tag is cleared, setRootTag stores this binding on the root view so it
        // can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind asks the base class to run executeBindings later rather than at once.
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
        // Returning false tells the caller that this binding accepts no variable id.
        return false;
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
        synchronized (this) {
            // The flags are read and cleared together under the lock. An invalidateAll that
            // arrives after this point leaves the flag set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

/*
 * Builds the binding object for the single-flight widget. mapBindings walks the inflated view tree
 * once and fills a 15-slot array. The private constructor casts that array into the parent's view
 * fields, wraps the two ViewStubs in ViewStubProxy objects and takes slot 12 as the included item
 * binding. The widget has no variables of its own, so its binding pass only forwards to child
 * bindings: to the included outbound binding every time, and to each stub's binding once that stub
 * has been inflated. mDirtyFlags is the shared state; invalidateAll sets it and executeBindings
 * clears it, both under the object's lock.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.BR;
import com.skypicker.main.R;

/**
 * Maps the views of widget_single_flight_layout.xml by their ids and keeps the variables set on it.
 */
public class WidgetSingleFlightLayoutBindingImpl extends WidgetSingleFlightLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Tells mapBindings that the view in slot 0 holds an include of item_single_flight_layout
        // whose binding goes into slot 12. The capacity of 15 matches the slot count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"item_single_flight_layout"}, new int[] {12}, new int[] {R.layout.item_single_flight_layout});
        // Maps each view id to its slot. Slot 0 (the root) and slot 12 (the include) are filled
        // another way, so they do not appear here. Every index must stay below the 15 slots given
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrival_flag_icon_image_view, 1);
        sViewsWithIds.put(R.id.arrival_place_text_view, 2);
        sViewsWithIds.put(R.id.arrival_radius_icon_text_view, 3);
        sViewsWithIds.put(R.id.arrow_icon, 4);
        sViewsWithIds.put(R.id.clicker, 5);
        sViewsWithIds.put(R.id.departure_flag_icon_image_view, 6);
        sViewsWithIds.put(R.id.departure_place_text_view, 7);
        sViewsWithIds.put(R.id.departure_radius_icon_text_view, 8);
        sViewsWithIds.put(R.id.flight_container, 9);
        sViewsWithIds.put(R.id.inbound_container_stub, 10);
        sViewsWithIds.put(R.id.layout, 11);
        sViewsWithIds.put(R.id.passengers_and_bags_count_container_stub, 13);
        sViewsWithIds.put(R.id.vertical_decoration_view, 14);
    }

    /**
     * The root LinearLayout from slot 0, kept so its lookup tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 1. Any nonzero
     * value means a binding pass is pending.
     */
    private long mDirtyFlags = -1L;

    public WidgetSingleFlightLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Index N of the returned array holds the view registered under N above, so the casts in
        // the private constructor depend on those numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private WidgetSingleFlightLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields because nothing in this layout is watched. Each ViewStub
        // is wrapped so it can be inflated later on demand.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
                , (com.evtevia.skypicker.databinding.ItemSingleFlightLayoutBinding) bindings[12]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
                , (android.view.View) bindings[14]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings matched to find the root, now that slot 0 is
        // filled.
        this.mboundView0.setTag(null);
        // Makes this binding the parent of whatever binding the stub produces once it is inflated,
        // so that child's rebind requests route here. The second stub gets the same treatment two
        // lines below.
        this.inboundContainerStub.setContainingBinding(this);
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.outboundContainer);
        this.passengersAndBagsCountContainerStub.setContainingBinding(this);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Leaves a full pass pending, so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings uses to read and clear the flag.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The included binding is invalidated too, so the next rebind refreshes both.
        outboundContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flag first, then asks the included binding. Stub bindings are not
        // consulted here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (outboundContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false and changes nothing.
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        outboundContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no watched field exists whose change could call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the flags and clears them under the lock, so an invalidateAll that arrives during
        // the pass sets them again and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included binding always exists. A stub binding stays null until its stub is
        // inflated, which is why the two checks below are needed.
        executeBindingsOn(outboundContainer);
        if (inboundContainerStub.getBinding() != null) {
            executeBindingsOn(inboundContainerStub.getBinding());
        }
        if (passengersAndBagsCountContainerStub.getBinding() != null) {
            executeBindingsOn(passengersAndBagsCountContainerStub.getBinding());
        }
    }
}

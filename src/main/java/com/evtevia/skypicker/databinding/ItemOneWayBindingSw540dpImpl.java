/*
 * Binds the sw540dp form of the one-way item, where the root frame wraps an inner frame that holds
 * the included content_one_way binding, and forwards a one-way travel listener and visual into
 * that binding. Setters save the value, raise one dirty bit, notify the property id and request a
 * rebind. executeBindings copies and clears the bits under the lock, hands only changed values to
 * the included binding, then lets it run its own pending bindings. Invalidation, the pending check
 * and the lifecycle owner also reach the included binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ItemOneWayBindingSw540dpImpl extends ItemOneWayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the inner frame in slot 1 includes content_one_way, whose binding is stored
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"content_one_way"},
            new int[] {2},
            new int[] {com.skypicker.main.R.layout.content_one_way});
        // Nothing is looked up by id; the indexed slots cover every view used.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ItemOneWayBindingSw540dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slot 0 with the root frame, slot 1 with the inner frame and slot 2
        // with the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOneWayBindingSw540dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included binding, observed as local field 0.
        super(bindingComponent, root, 1
            , (com.evtevia.skypicker.databinding.ContentOneWayBinding) bindings[2]
            );
        // Links content as a child binding so its change events arrive in onFieldChange.
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // All bits start dirty so the first pass sends the initial, still null, listener and
        // visual into content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting just bit 3 is enough: it matches both 0xc and 0xa, so the next
                // executeBindings pushes both values.
                mDirtyFlags = 0x8L;
        }
        // Also invalidates the included binding so its views are refreshed too.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work keeps this binding pending even with no local bits
        // set.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 66 and 67 are accepted; anything else leaves state unchanged and returns false.
        if (66 == variableId) {
            setOneWayTravelListener((com.draviria.android.search.travelform.adapter.TravelAdapter.OneWayTravelListener) variable);
        }
        else if (67 == variableId) {
            setOneWayTravelVisual((com.draviria.android.search.travelform.viewmodel.OneWayTravelVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOneWayTravelListener(@Nullable com.draviria.android.search.travelform.adapter.TravelAdapter.OneWayTravelListener OneWayTravelListener) {
        this.mOneWayTravelListener = OneWayTravelListener;
        synchronized(this) {
            // Bit 0x2 is read back through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setOneWayTravelVisual(@Nullable com.draviria.android.search.travelform.viewmodel.OneWayTravelVisual OneWayTravelVisual) {
        this.mOneWayTravelVisual = OneWayTravelVisual;
        synchronized(this) {
            // Bit 0x4 is read back through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same lifecycle owner.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.evtevia.skypicker.databinding.ContentOneWayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(ContentOneWayBinding ContentViewBinding, int fieldId) {
        // A change with field id 0 sets bit 0x1 and returns true; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under one lock so that bits a setter raises mid-bind survive into the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.search.travelform.adapter.TravelAdapter.OneWayTravelListener oneWayTravelListener = mOneWayTravelListener;
        com.draviria.android.search.travelform.viewmodel.OneWayTravelVisual oneWayTravelVisual = mOneWayTravelVisual;

        // Mask 0xc is the visual bit or the full-invalidate bit. With flags 0x6 (both setters
        // called), 0x6 & 0xc is 0x4 and 0x6 & 0xa is 0x2, so both values go to content.
        if ((dirtyFlags & 0xcL) != 0) {

                // api call content.setOneWayTravelVisual(oneWayTravelVisual)
                content.setOneWayTravelVisual(oneWayTravelVisual);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // api call content.setOneWayTravelListener(oneWayTravelListener)
                content.setOneWayTravelListener(oneWayTravelListener);
        }
        // Called after the setters so the included binding applies the new values in this same
        // pass.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): oneWayTravelListener
        flag 2 (0x4L): oneWayTravelVisual
        flag 3 (0x8L): null
    flag mapping end*/
}

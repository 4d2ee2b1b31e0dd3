/*
 * Binds the one-way item layout, whose root frame itself holds an included content_one_way
 * binding, and forwards a one-way travel listener and visual into it. Setters store a value, set a
 * dirty bit, notify the property id and request a rebind. executeBindings snapshots and clears the
 * bits under the lock, passes only the changed values to the included binding and then runs that
 * binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each reach the
 * included binding too.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ItemOneWayBindingImpl extends ItemOneWayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root view in slot 0 includes content_one_way, and its binding goes into
        // slot 1; unlike the sw540dp layout there is no inner frame.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_one_way"},
            new int[] {1},
            new int[] {com.skypicker.main.R.layout.content_one_way});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemOneWayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slot 0 with the root frame and slot 1 with the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOneWayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.evtevia.skypicker.databinding.ContentOneWayBinding) bindings[1]
            );
        // Makes the included binding report its changes here as local field 0.
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with all values dirty so the first executeBindings sends the initial listener and
        // visual, null until set, to content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone still passes both masks in executeBindings, since 0x8 & 0xc and 0x8
                // & 0xa are nonzero, so both values are pushed again.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well so that its own views rebind.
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
        // Pending work in content counts even when every local bit is clear.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the listener id and 67 the visual id; an unknown id returns false.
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
            // Bit 0x2 is picked up by mask 0xa in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setOneWayTravelVisual(@Nullable com.draviria.android.search.travelform.viewmodel.OneWayTravelVisual OneWayTravelVisual) {
        this.mOneWayTravelVisual = OneWayTravelVisual;
        synchronized(this) {
            // Bit 0x4 is picked up by mask 0xc in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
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
        // Only field id 0 sets bit 0x1; other ids are ignored and return false.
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
            // Snapshot and zero under the lock so that bits set by a concurrent setter are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.search.travelform.adapter.TravelAdapter.OneWayTravelListener oneWayTravelListener = mOneWayTravelListener;
        com.draviria.android.search.travelform.viewmodel.OneWayTravelVisual oneWayTravelVisual = mOneWayTravelVisual;

        if ((dirtyFlags & 0xcL) != 0) {

                // api call content.setOneWayTravelVisual(oneWayTravelVisual)
                content.setOneWayTravelVisual(oneWayTravelVisual);
        }
        // If only the visual changed, flags are 0x4: 0x4 & 0xa is 0, so the listener is not pushed
        // again.
        if ((dirtyFlags & 0xaL) != 0) {

                // api call content.setOneWayTravelListener(oneWayTravelListener)
                content.setOneWayTravelListener(oneWayTravelListener);
        }
        // Runs last so content binds the values set above within this pass.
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

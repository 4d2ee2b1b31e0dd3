/*
 * Binds a multicity segment row whose root FrameLayout holds a second FrameLayout, and the inner
 * one holds the included content layout. The three setters store their values, set bits 0x2, 0x4
 * and 0x8 and request a rebind. executeBindings forwards each value whose own bit or the
 * invalidate bit 0x10 is set, then runs the nested binding. Invalidation, pending checks and the
 * lifecycle owner go to the content binding as well, so both stay in step.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.draviria.android.search.travelform.adapter.TravelAdapter;
import com.draviria.android.search.travelform.viewmodel.MulticitySegmentVisual;
import com.skypicker.main.R;

public class ItemMulticitySegmentBindingSw540dpImpl extends ItemMulticitySegmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the include is declared on view 1, the inner FrameLayout, and its binding
        // goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"content_multicity_segment"},
            new int[] {2},
            new int[] {R.layout.content_multicity_segment});
        sViewsWithIds = null;
    }
    private final FrameLayout mboundView0;
    private final FrameLayout mboundView1;

    public ItemMulticitySegmentBindingSw540dpImpl(DataBindingComponent bindingComponent, View root) {
        // Slot count 3 must match the include table above, or slot 2 would be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMulticitySegmentBindingSw540dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ContentMulticitySegmentBinding) bindings[2]
            );
        // Registers the nested binding as local field 0, which is what onFieldChange switches on.
        setContainedBinding(this.content);
        // Slots 0 and 1 are the outer and inner FrameLayouts, and both tags are cleared.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit alone passes every mask in executeBindings, so a full refresh
                // resends all three values.
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated as well, so its own views are recomputed too.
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
        // Pending work in the nested binding counts even when this binding's own flags are 0.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 57, 58 and 96 select the setter. A value of the wrong type fails its cast, and an
        // unknown id returns false.
        boolean variableSet = true;
        // 57: multicitySegmentVisual, 58: multicityTravelListener, 96: viewHolder
        if (57 == variableId) {
            setMulticitySegmentVisual((MulticitySegmentVisual) variable);
        }
        else if (58 == variableId) {
            setMulticityTravelListener((TravelAdapter.MulticityTravelListener) variable);
        }
        else if (96 == variableId) {
            setViewHolder((TravelAdapter.MulticitySegmentViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which the 0x12 mask picks up on the next pass.
     */
    public void setMulticitySegmentVisual(MulticitySegmentVisual MulticitySegmentVisual) {
        this.mMulticitySegmentVisual = MulticitySegmentVisual;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which the 0x14 mask picks up on the next pass.
     */
    public void setMulticityTravelListener(TravelAdapter.MulticityTravelListener MulticityTravelListener) {
        this.mMulticityTravelListener = MulticityTravelListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which the 0x18 mask picks up on the next pass.
     */
    public void setViewHolder(TravelAdapter.MulticitySegmentViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this binding.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding, and no other field is watched.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((ContentMulticitySegmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(ContentMulticitySegmentBinding Content, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true. Any other field id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter call during the pass sets a new
            // bit instead of being lost.
            mDirtyFlags = 0;
        }
        MulticitySegmentVisual multicitySegmentVisual = mMulticitySegmentVisual;
        TravelAdapter.MulticitySegmentViewHolder viewHolder = mViewHolder;
        TravelAdapter.MulticityTravelListener multicityTravelListener = mMulticityTravelListener;

        // Example: after invalidateAll the flags are 0x10, which passes the 0x18, 0x12 and 0x14
        // masks, so all three values are forwarded, nulls included if nothing was set.
        if ((dirtyFlags & 0x18L) != 0) {
                content.setViewHolder(viewHolder);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                content.setMulticitySegmentVisual(multicitySegmentVisual);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                content.setMulticityTravelListener(multicityTravelListener);
        }
        // The nested pass runs every time, even when no value was forwarded, so its own pending
        // changes are applied here.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): multicitySegmentVisual
        flag 2 (0x4L): multicityTravelListener
        flag 3 (0x8L): viewHolder
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Wraps a FrameLayout root that holds the included content layout, and passes its three values on
 * to that nested binding. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings then forwards only the values whose own bit or the invalidate bit 0x10
 * is set, and always runs the nested binding. Invalidation, pending checks and the lifecycle owner
 * are also passed to the content binding, so parent and child stay in step.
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

public class ItemMulticitySegmentBindingImpl extends ItemMulticitySegmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots in total: the include lives inside view 0, the root, and its binding lands in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_multicity_segment"},
            new int[] {1},
            new int[] {R.layout.content_multicity_segment});
        sViewsWithIds = null;
    }
    private final FrameLayout mboundView0;

    public ItemMulticitySegmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMulticitySegmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ContentMulticitySegmentBinding) bindings[1]
            );
        // Registers the nested binding as local field 0, which is why onFieldChange handles id 0.
        setContainedBinding(this.content);
        // Slot 0 holds the root FrameLayout, and its tag is cleared like the other mapped views.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit. It passes all three masks in executeBindings, so
                // every value is forwarded again.
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated too, so a full refresh reaches the included layout's
        // own views.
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
        // A pending pass in the nested binding counts as pending here, even when this binding's
        // own flags are clear.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 57, 58 and 96 map to the three setters. A value of the wrong type fails its cast,
        // and any other id returns false.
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
     * Bit 0x2 marks the segment visual for forwarding on the next pass.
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
     * Bit 0x4 marks the listener for forwarding on the next pass.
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
     * Bit 0x8 marks the view holder for forwarding on the next pass.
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
        // Passes the owner down so the included layout observes with the same lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, is watched. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((ContentMulticitySegmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(ContentMulticitySegmentBinding Content, int fieldId) {
        // Field id 0 sets bit 0x1 and reports the change. Other field ids are ignored and return
        // false.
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
            mDirtyFlags = 0;
        }
        MulticitySegmentVisual multicitySegmentVisual = mMulticitySegmentVisual;
        TravelAdapter.MulticitySegmentViewHolder viewHolder = mViewHolder;
        TravelAdapter.MulticityTravelListener multicityTravelListener = mMulticityTravelListener;

        // Example: after setViewHolder alone the flags are 0x8. 0x8 & 0x18 is nonzero while 0x8 &
        // 0x12 and 0x8 & 0x14 are 0, so only the view holder is forwarded.
        if ((dirtyFlags & 0x18L) != 0) {
                content.setViewHolder(viewHolder);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                content.setMulticitySegmentVisual(multicitySegmentVisual);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                content.setMulticityTravelListener(multicityTravelListener);
        }
        // Runs the nested binding's pending pass right away as part of this pass, not on a later
        // rebind.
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

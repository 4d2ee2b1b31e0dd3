/*
 * Binds an item layout whose root frame wraps a second frame that holds an included
 * content_nomad_stopover binding, and forwards a nomad travel listener and a stopover visual into
 * that included binding. Each setter stores its value, sets one dirty bit, notifies the property
 * id and requests a rebind. executeBindings then takes and clears the bits under the lock, pushes
 * only the changed values into the content binding, and runs that binding's own pending work.
 * Invalidation, the pending check and the lifecycle owner all pass through to the included binding
 * as well.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ItemNomadStopoverBindingSw540dpImpl extends ItemNomadStopoverBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps to 3 slots: the view in slot 1 includes content_nomad_stopover, and the
        // library places that included binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"content_nomad_stopover"},
            new int[] {2},
            new int[] {com.skypicker.main.R.layout.content_nomad_stopover});
        // No views are looked up by id; only the indexed slots are used.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ItemNomadStopoverBindingSw540dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tagged views under root and fills the 3-slot array: slot 0 is the
        // root frame, slot 1 the inner frame and slot 2 the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNomadStopoverBindingSw540dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the included content binding that onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.evtevia.skypicker.databinding.ContentNomadStopoverBinding) bindings[2]
            );
        // Registers content as a child so that its changes come back through onFieldChange.
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty so the first bind pushes the initial listener and visual, null
        // until set, into content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, yet it passes both masks used in executeBindings (0x8 & 0xc
                // and 0x8 & 0xa are both nonzero), so a full invalidate re-pushes both values.
                mDirtyFlags = 0x8L;
        }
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
        // Work still pending in the included binding also counts, even when all of this binding's
        // bits are clear.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 63 and 62 are the listener and the visual; any other id returns false and changes
        // nothing.
        if (63 == variableId) {
            setNomadTravelListener((com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener) variable);
        }
        else if (62 == variableId) {
            setNomadStopoverVisual((com.draviria.android.search.travelform.viewmodel.NomadStopoverVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNomadTravelListener(@Nullable com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener NomadTravelListener) {
        this.mNomadTravelListener = NomadTravelListener;
        synchronized(this) {
            // Bit 0x2 selects the listener branch in executeBindings through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setNomadStopoverVisual(@Nullable com.draviria.android.search.travelform.viewmodel.NomadStopoverVisual NomadStopoverVisual) {
        this.mNomadStopoverVisual = NomadStopoverVisual;
        synchronized(this) {
            // Bit 0x4 selects the visual branch through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.evtevia.skypicker.databinding.ContentNomadStopoverBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(ContentNomadStopoverBinding ContentViewBinding, int fieldId) {
        // Only field id 0 marks bit 0x1; any other id reported by content returns false without
        // setting a bit.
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
            // Reading and zeroing inside one lock means a setter that runs during the bind sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener nomadTravelListener = mNomadTravelListener;
        com.draviria.android.search.travelform.viewmodel.NomadStopoverVisual nomadStopoverVisual = mNomadStopoverVisual;

        // Mask 0xc is bit 2 or bit 3. If only the listener was set, flags are 0x2: 0x2 & 0xc is 0,
        // so the visual is skipped, while 0x2 & 0xa is 0x2, so the listener is pushed.
        if ((dirtyFlags & 0xcL) != 0) {

                // api call content.setNomadStopoverVisual(nomadStopoverVisual)
                content.setNomadStopoverVisual(nomadStopoverVisual);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // api call content.setNomadTravelListener(nomadTravelListener)
                content.setNomadTravelListener(nomadTravelListener);
        }
        // Runs after both setters so the included binding binds the values just passed to it in
        // this same pass.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): nomadTravelListener
        flag 2 (0x4L): nomadStopoverVisual
        flag 3 (0x8L): null
    flag mapping end*/
}

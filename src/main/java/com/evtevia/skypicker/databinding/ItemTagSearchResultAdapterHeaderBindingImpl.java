/*
 * Binds a tag search header row: the header text and the button label come from a HeaderVisual,
 * and button clicks run that visual's click function. setVisual and invalidateAll set bits in
 * mDirtyFlags and request a rebind; executeBindings clears the bits under a lock and writes both
 * texts. The button's single listener is created once in the constructor and attached only on a
 * full invalidation. It reads mVisual when clicked, not when bound, so a new visual takes over
 * clicks without being rebound.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.generated.callback.OnClickListener;

public class ItemTagSearchResultAdapterHeaderBindingImpl extends ItemTagSearchResultAdapterHeaderBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null since every view here is tagged; none is found by id alone.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    /**
     * One listener for the whole binding, created in the constructor and reused on every bind.
     */
    private final android.view.View.OnClickListener mCallback120;

    public ItemTagSearchResultAdapterHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, one per tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTagSearchResultAdapterHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root layout, 1 header text, 2 button.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.itemHeaderTextView.setTag(null);
        this.itemSelectAllTextView.setTag(null);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback120 = new OnClickListener(this, 1);
        // Runs after the listener exists, so the first bind attaches a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 covers the texts and the click listener alike.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 99 is the visual; other ids return false.
        if (99 == variableId) {
            setVisual((com.draviria.android.search.picker.adapter.TagSearchAdapterHeader.HeaderVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.search.picker.adapter.TagSearchAdapterHeader.HeaderVisual Visual) {
        // Stored before flagging so the pending bind reads the new value.
        this.mVisual = Visual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String visualHeaderText = null;
        com.draviria.android.search.picker.adapter.TagSearchAdapterHeader.HeaderVisual visual = mVisual;
        java.lang.String visualOnHeaderButtonText = null;

        // Either bit re-reads both texts; a null visual leaves both as null, which empties the
        // views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (visual != null) {
                    // read visual.headerText
                    visualHeaderText = visual.getHeaderText();
                    // read visual.onHeaderButtonText
                    visualOnHeaderButtonText = visual.getOnHeaderButtonText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHeaderTextView, visualHeaderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSelectAllTextView, visualOnHeaderButtonText);
        }
        // Only bit 0x2 attaches the listener, since it does not depend on the visual; a setVisual
        // alone sets 0x1 and skips this step.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemSelectAllTextView.setOnClickListener(mCallback120);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // visual
        com.draviria.android.search.picker.adapter.TagSearchAdapterHeader.HeaderVisual visual = mVisual;
        // visual != null
        boolean visualJavaLangObjectNull = false;



        // Read once into a local, so the null check and the call use the same visual even if
        // setVisual runs between them.
        visualJavaLangObjectNull = (visual) != (null);
        if (visualJavaLangObjectNull) {




            // With no visual set, a click does nothing.
            visual.getOnHeaderClickListener().invoke();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so there is nothing to react to.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Creates the see-more binding over an inflated view. mapBindings fills two slots: the root
 * FrameLayout in slot 0 and the button, found by id, in slot 1. There are no variables, so the
 * dirty flag is the only state. It is set by construction and by invalidateAll, and cleared by
 * executeBindings without any view being touched.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of item_refer_friend_list_adapter_see_more.xml by their ids.
 */
public class ItemReferFriendListAdapterSeeMoreBindingImpl extends ItemReferFriendListAdapterSeeMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the Button cast in the private constructor.
        sViewsWithIds.put(R.id.see_more_button, 1);
    }

    private final android.widget.FrameLayout mboundView0;

    /**
     * Every bit is set at first, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemReferFriendListAdapterSeeMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 covers the root plus the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemReferFriendListAdapterSeeMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Every variable id is refused, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; there is no expression to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

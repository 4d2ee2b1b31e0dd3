/*
 * Fills the legend binding from an inflated view. mapBindings visits the tree once and returns
 * nine slots: slot 0 is the root FrameLayout and slots 1 to 8 are the views listed in
 * sViewsWithIds. The private constructor casts those views and passes them up in that order. No
 * variables or observed fields exist. The dirty flag starts with every bit set, invalidateAll
 * resets it to 1 and asks for a rebind, and executeBindings only clears it, so this class never
 * changes a view.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of item_refer_friend_list_adapter_legend.xml by their ids.
 */
public class ItemReferFriendListAdapterLegendBindingImpl extends ItemReferFriendListAdapterLegendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must line up with the constructor's casts. For example, the invited
        // description goes to slot 3 and is cast to TextView as the third view argument. A
        // mismatch fails with ClassCastException at construction.
        sViewsWithIds.put(R.id.refer_friend_list_legend_layout, 1);
        sViewsWithIds.put(R.id.refer_friend_list_legend_icons_layout, 2);
        sViewsWithIds.put(R.id.refer_friend_list_legend_description_invited, 3);
        sViewsWithIds.put(R.id.refer_friend_list_legend_description_active, 4);
        sViewsWithIds.put(R.id.refer_friend_list_legend_description_complete, 5);
        sViewsWithIds.put(R.id.refer_friend_list_legend_description_invite_expired, 6);
        sViewsWithIds.put(R.id.refer_friend_list_legend_description_reward_expired, 7);
        sViewsWithIds.put(R.id.refer_friend_list_no_friends_layout, 8);
    }

    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemReferFriendListAdapterLegendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 9 is the root plus the eight views with ids; it must cover the highest slot
        // used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemReferFriendListAdapterLegendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding so a later lookup on it finds this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules a later executeBindings pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Reports true from construction until the first executeBindings resets the flag
                // to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells the caller the id is not a variable of this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

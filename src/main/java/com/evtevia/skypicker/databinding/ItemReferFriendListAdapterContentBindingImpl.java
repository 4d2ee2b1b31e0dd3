/*
 * Concrete binding for a refer-a-friend list entry that locates its views but binds no values. The
 * constructor maps five slots, with the four children found by id, passes the children to the base
 * class in field order, keeps the root LinearLayout privately, and invalidates. Because
 * executeBindings only clears the single dirty bit, a rebind leaves every view as the caller set
 * it.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ItemReferFriendListAdapterContentBindingImpl extends ItemReferFriendListAdapterContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refer_a_friend_list_divider, 1);
        sViewsWithIds.put(R.id.refer_a_friend_list_email_text_view, 2);
        sViewsWithIds.put(R.id.refer_a_friend_list_subtitle_text_view, 3);
        // The subtitle and icon ids map to slots 3 and 4, which is why the constructor passes
        // bindings[4] before bindings[3].
        sViewsWithIds.put(R.id.refer_a_friend_list_icon_text_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemReferFriendListAdapterContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0, then divider, email, subtitle and icon in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemReferFriendListAdapterContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept as a private field, and only its tag is reset, since the children were
        // located by id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag here; setting it schedules a pass that binds nothing.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Gives the contacts row layout its concrete binding. One mapBindings pass fills a six-slot array,
 * whose entries go to the parent's five view fields and to the root LinearLayout. The constructor
 * then marks the binding dirty. With no variables, the dirty flag is the only state and a rebind
 * only clears it.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Binding for a layout with no variables: the root LinearLayout takes slot 0 and the views the code
 * reads are looked up by id, so no bound expression ever runs.
 */
public class ItemContactsContentBindingImpl extends ItemContactsContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indexes 1 to 5 follow the order of the parent constructor's view parameters; index 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_divider, 1);
        sViewsWithIds.put(R.id.contacts_check_box, 2);
        sViewsWithIds.put(R.id.contacts_name_text_view, 3);
        sViewsWithIds.put(R.id.contacts_email_text_view, 4);
        sViewsWithIds.put(R.id.contacts_already_invited_text_view, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemContactsContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 6 slots: the root at index 0 plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemContactsContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast only to View, which matches the divider field's type; slots 2 to 5 are
        // cast to CheckBox and TextView in field order.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (CheckBox) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // A root that is not a LinearLayout would fail at this cast.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a first rebind, so the binding reports pending work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-bits-set value with the single bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting one, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so this returns false for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

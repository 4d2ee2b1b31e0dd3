/*
 * Builds the transfer item binding. It locates eighteen views by id and the root at slot 0, casts
 * them to their widget types and passes them to ItemTripInfoTransferBinding. No data is bound, so
 * the only state is a dirty-flag word: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it under the lock without touching any
 * view.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import com.skypicker.main.R;

public class ItemTripInfoTransferBindingImpl extends ItemTripInfoTransferBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 18 map view ids to positions in the lookup array, and slot 0 is not in the table.
     * Example: transfer_guarantee_color_text_view goes to slot 15 and reaches the superclass as a
     * TextView.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transfer_duration_container, 1);
        sViewsWithIds.put(R.id.icon_transfer_duration_text_view, 2);
        sViewsWithIds.put(R.id.transfer_duration_text_view, 3);
        sViewsWithIds.put(R.id.transfer_type_container, 4);
        sViewsWithIds.put(R.id.icon_transfer_type_text_view, 5);
        sViewsWithIds.put(R.id.transfer_type_text_view, 6);
        sViewsWithIds.put(R.id.transfer_ground_container, 7);
        sViewsWithIds.put(R.id.icon_ground_transfer_text_view, 8);
        sViewsWithIds.put(R.id.ground_transfer_text_view, 9);
        sViewsWithIds.put(R.id.transfer_luggage_container, 10);
        sViewsWithIds.put(R.id.icon_transfer_luggage_text_view, 11);
        sViewsWithIds.put(R.id.transfer_luggage_text_view, 12);
        sViewsWithIds.put(R.id.transfer_guarantee_container, 13);
        sViewsWithIds.put(R.id.icon_transfer_guarantee_text_view, 14);
        sViewsWithIds.put(R.id.transfer_guarantee_color_text_view, 15);
        sViewsWithIds.put(R.id.transfer_airport_change_container, 16);
        sViewsWithIds.put(R.id.icon_transfer_airport_change_text_view, 17);
        sViewsWithIds.put(R.id.transfer_airport_change_color_text_view, 18);
    }

    public ItemTripInfoTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 covers slots 0 through 18. A new view needs a new slot in the table, a larger count
        // here and a matching constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemTripInfoTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. The LinearLayout from slot 0 is the
        // tenth argument and becomes transferContainer, which the setTag call below relies on
        // being assigned.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.transferContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

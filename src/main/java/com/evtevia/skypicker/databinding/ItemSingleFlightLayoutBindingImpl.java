/*
 * Binds the single-flight layout with no variables. An id table places eight views at slots 1–8,
 * and the root, placeContainer, sits at slot 0. They are passed to the base class in its parameter
 * order. executeBindings only clears the dirty bit, and setVariable stores nothing, so the layout
 * is only ever filled by code working through the public view fields.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ItemSingleFlightLayoutBindingImpl extends ItemSingleFlightLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Layout ids map to array slots 1–8 in layout order, from the title down to the arrival
        // time.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.dates_container, 2);
        sViewsWithIds.put(R.id.departure_date_text_view, 3);
        sViewsWithIds.put(R.id.arrival_date_text_view, 4);
        sViewsWithIds.put(R.id.times_container, 5);
        sViewsWithIds.put(R.id.departure_time_text_view, 6);
        sViewsWithIds.put(R.id.duration_text_view, 7);
        sViewsWithIds.put(R.id.arrival_time_text_view, 8);
    }

    public ItemSingleFlightLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSingleFlightLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the base class's alphabetical parameters. For example,
        // arrivalDateTextView takes slot 4 and arrivalTimeTextView takes slot 8.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // placeContainer is slot 0, the root, and is the only view whose tag is cleared before
        // setRootTag claims the root.
        this.placeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit here, and it stays set until the first binding pass.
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
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a binding pass only zeroes the flags.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, yet nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}

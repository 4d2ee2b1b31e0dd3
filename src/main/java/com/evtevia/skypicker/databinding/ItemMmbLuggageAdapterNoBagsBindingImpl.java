/*
 * Binds one MmbLuggageVisual to the no-bags row by setting only the icon's image resource. The
 * name text view is located but gets no model data. setLuggage sets bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings clears the flags under the lock and applies the icon when either bit is
 * set.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.model.ui.MmbLuggageVisual;
import com.skypicker.main.R;
import com.evtevia.skypicker.adapter.DataBindingAdapter;

public class ItemMmbLuggageAdapterNoBagsBindingImpl extends ItemMmbLuggageAdapterNoBagsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the name view's resource id to slot 2 of the bindings array.
        sViewsWithIds.put(R.id.luggage_name_text_view, 2);
    }

    public ItemMmbLuggageAdapterNoBagsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the container, 1 the icon and 2 the name view, as the casts below
        // expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMmbLuggageAdapterNoBagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to track and returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Only the container and icon tags are cleared.
        this.container.setTag(null);
        this.luggageIcon.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x2, so a row bound before any model is set gets icon
        // resource 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of ORing is enough, because either bit alone passes the
                // 0x3 mask.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 54: luggage
        if (54 == variableId) {
            // A value of another type fails this cast with ClassCastException, and any other id
            // returns false with no change.
            setLuggage((MmbLuggageVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the model as changed. The icon only updates when the scheduled binding pass
     * runs.
     */
    public void setLuggage(MmbLuggageVisual Luggage) {
        this.mLuggage = Luggage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setter call made during the pass from
            // being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int luggageIconIconDrawable = 0;
        MmbLuggageVisual luggage = mLuggage;

        // A null model leaves the drawable id at 0, and that 0 is passed on to setImageResource.
        if ((dirtyFlags & 0x3L) != 0) {
                if (luggage != null) {
                    // read luggage.iconDrawable
                    luggageIconIconDrawable = luggage.getIconDrawable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingAdapter.setImageResource(this.luggageIcon, luggageIconIconDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): luggage
        flag 1 (0x2L): null
    flag mapping end*/
}

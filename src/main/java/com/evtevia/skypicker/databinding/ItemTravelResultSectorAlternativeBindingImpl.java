/*
 * Writes one alternative sector into its carousel item: departure and arrival time, the price with
 * its colour, and the selected state of the root. The constructor resolves the three id-bearing
 * views and marks the binding dirty. setItem stores the item, sets the only dirty bit and requests
 * a rebind. executeBindings takes and clears that bit under the instance lock before writing.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of item_travel_result_sector_alternative.xml by their ids and binds its variables; the app's BR tables hold no id for them, so
 * they are set through their setters only.
 */
public class ItemTravelResultSectorAlternativeBindingImpl extends ItemTravelResultSectorAlternativeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slots 1 to 3 in the mapBindings array. Slot 0 is the root LinearLayout, which
        // executeBindings also writes to.
        sViewsWithIds.put(R.id.alternative_departure_time, 1);
        sViewsWithIds.put(R.id.alternative_arrival_time, 2);
        sViewsWithIds.put(R.id.alternative_price, 3);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 1, the only bit
     * read.
     */
    private long mDirtyFlags = -1L;

    public ItemTravelResultSectorAlternativeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 is the array size: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTravelResultSectorAlternativeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        return false;
    }

    @Override
    public void setItem(@Nullable com.draviria.android.search.traveldetail.viewmodel.SectorStartDetailVisual.AlternativeSector item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock keeps a setItem made during the pass, because
            // that call sets the bit again and triggers its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.search.traveldetail.viewmodel.SectorStartDetailVisual.AlternativeSector item = mItem;
        // A null item writes nothing, so text, colour and selection stay as the last item left
        // them.
        if ((dirtyFlags & 1L) != 0 && item != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departureTime, item.getDepartureTime());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalTime, item.getArrivalTime());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, item.getPrice());
            this.price.setTextColor(item.getPriceColor());
            // ViewGroup.setSelected also passes the state down to the child views, so the three
            // text views take the selected state too.
            this.mboundView0.setSelected(item.isSelected());
        }
    }
}

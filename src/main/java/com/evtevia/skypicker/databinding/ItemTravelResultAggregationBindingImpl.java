/*
 * Fills one destination card of the aggregated results from an AggregationItemVisual. The
 * constructor resolves the five id-bearing views into the parent's fields and marks the binding
 * dirty. setItem stores the item, sets the only dirty bit and requests a rebind. executeBindings
 * takes and clears that bit under the instance lock. With an item present, it passes the item's
 * image URL to the AsyncImageView and sets the name, country and price text.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of item_travel_result_aggregation.xml by their ids and binds its variables; the app's BR tables hold no id for them, so
 * they are set through their setters only.
 */
public class ItemTravelResultAggregationBindingImpl extends ItemTravelResultAggregationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slot numbers in the array that mapBindings returns. Slot 0 is the root
        // FrameLayout, so the card and its children take slots 1 to 5.
        sViewsWithIds.put(R.id.aggregation_place_card, 1);
        sViewsWithIds.put(R.id.aggregation_place_image, 2);
        sViewsWithIds.put(R.id.aggregation_place_name, 3);
        sViewsWithIds.put(R.id.aggregation_place_country, 4);
        sViewsWithIds.put(R.id.aggregation_place_price, 5);
    }

    private final android.widget.FrameLayout mboundView0;

    /**
     * All bits are set at first, then the constructor's invalidateAll narrows the value to 1, the
     * only bit read.
     */
    private long mDirtyFlags = -1L;

    public ItemTravelResultAggregationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemTravelResultAggregationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (com.evtevia.skypicker.widget.AsyncImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]);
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
        return false;
    }

    @Override
    public void setItem(@Nullable com.draviria.android.search.travelresults.viewmodel.AggregationItemVisual item) {
        this.mItem = item;
        synchronized (this) {
            // Example: the flag is 0 before the call and 1 after it. The next executeBindings sees
            // 1, writes the views and resets the flag to 0. A later pass with no new item sees 0
            // and writes nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.search.travelresults.viewmodel.AggregationItemVisual item = mItem;
        // A null item skips every write, so the card keeps showing the previous item.
        if ((dirtyFlags & 1L) != 0 && item != null) {
            this.aggregationPlaceImage.setImageUrl(item.getLocationImageUrl());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aggregationPlaceName, item.getName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aggregationPlaceCountry, item.getCountryName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aggregationPlacePrice, item.getPrice());
        }
    }
}

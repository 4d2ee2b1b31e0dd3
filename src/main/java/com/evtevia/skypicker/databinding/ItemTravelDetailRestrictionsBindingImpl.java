/*
 * Binds one row of the travel restrictions list from a RestrictionsVisual.Item. The constructor
 * resolves the layout's five id-bearing views into the parent's fields and marks the binding
 * dirty. setVisual stores the item, sets the single dirty bit and requests a rebind.
 * executeBindings later reads and clears that bit under the instance lock. When an item is
 * present, it copies the country name and message text and switches the three icons and the
 * message between VISIBLE and GONE.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of item_travel_detail_restrictions.xml by their ids and binds its variables; the app's BR tables hold no id for them, so
 * they are set through their setters only.
 */
public class ItemTravelDetailRestrictionsBindingImpl extends ItemTravelDetailRestrictionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is a slot in the array that mapBindings returns. Slot 0 holds the root, so
        // these run 1 to 5 and must match the indexes the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.country_name, 1);
        sViewsWithIds.put(R.id.allowed_icon, 2);
        sViewsWithIds.put(R.id.partially_restricted_icon, 3);
        sViewsWithIds.put(R.id.restricted_icon, 4);
        sViewsWithIds.put(R.id.message, 5);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 1, the only bit this
     * class reads.
     */
    private long mDirtyFlags = -1L;

    public ItemTravelDetailRestrictionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 is the array size: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemTravelDetailRestrictionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which writes nothing while no item has been set.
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
    public void setVisual(@Nullable com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisual.Item visual) {
        this.mVisual = visual;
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
            // Reading and clearing in one locked step means a setVisual made during the pass sets
            // the bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisual.Item visual = mVisual;
        // With a null item nothing is written, so the views keep whatever the last item set.
        if ((dirtyFlags & 1L) != 0 && visual != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryName, visual.getCountryName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, visual.getMessage());
            // Unlike INVISIBLE, GONE also drops the icon's space from the row's layout.
            this.allowedIcon.setVisibility(visual.isAllowedVisible() ? View.VISIBLE : View.GONE);
            this.partiallyRestrictedIcon.setVisibility(visual.isPartiallyRestrictedVisible() ? View.VISIBLE : View.GONE);
            this.restrictedIcon.setVisibility(visual.isRestrictedVisible() ? View.VISIBLE : View.GONE);
            this.message.setVisibility(visual.isMessageVisible() ? View.VISIBLE : View.GONE);
        }
    }
}

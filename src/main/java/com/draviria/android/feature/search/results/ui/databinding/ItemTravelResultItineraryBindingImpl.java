/*
 * Concrete binding for a results list row. A static table gives the card's view id slot 1. The
 * public constructor has mapBindings walk the row into a two-slot array using that table. The
 * private constructor then hands slot 1 on as the card, tags the root and schedules a rebind. The
 * layout has no variables or observed fields, so setVariable, onFieldChange and executeBindings do
 * nothing.
 */
package com.draviria.android.feature.search.results.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.search.results.ui.R;
import com.draviria.android.feature.search.results.ui.widget.TravelItineraryLayout;

/**
 * Binding of a results list row; the card is filled by its view holder, so there is nothing to
 * bind.
 */
public class ItemTravelResultItineraryBindingImpl extends ItemTravelResultItineraryBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0 and the card slot 1.
        sViewsWithIds.put(R.id.result, 1);
    }

    public ItemTravelResultItineraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size, 2, must exceed every slot in sViewsWithIds, because the card is stored
        // at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemTravelResultItineraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast takes whatever sits in slot 1. If no view with R.id.result was found, that slot
        // keeps the array's default null.
        super(bindingComponent, root, 0, (TravelItineraryLayout) bindings[1]);
        // The layout's plain tag is cleared before setRootTag ties this binding to the root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

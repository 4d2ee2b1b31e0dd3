/*
 * Binds one single-bag row from a SingleBagItemVisual: count and dimensions text with their
 * visibility flags, and a title and icon taken as resource ids. One visual bit and one rebind-all
 * bit share a single mask, so every change to the visual rewrites all four views together. The
 * constructor calls invalidateAll so the first pass fills the row.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBaggageSummarySingleBagBindingImpl extends ItemBaggageSummarySingleBagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBaggageSummarySingleBagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0, then icon at 1, count at 2, title at 3 and size at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBaggageSummarySingleBagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into constructor order: count from 2, icon from 1, size from 4
        // and title from 3. Swapping an index would bind data into the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.baggageCountTextView.setTag(null);
        this.baggageIconTextView.setTag(null);
        this.baggageSizeTextView.setTag(null);
        this.baggageTitleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone still matches mask 0x3 in executeBindings, so this forces a full rewrite.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the visual id is accepted; anything else returns false.
        if (99 == variableId) {
            setVisual((com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual.SingleBagItemVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual.SingleBagItemVisual Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            // The lock pairs with the snapshot in executeBindings, so a setVisual during a pass
            // marks the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual.SingleBagItemVisual visual = mVisual;
        // These are the values used when the visual is null: null strings, false visibility flags
        // and 0 for the two ids.
        int visualIcon = 0;
        java.lang.String visualDimensions = null;
        boolean visualIsCountTextVisible = false;
        int visualTitle = 0;
        java.lang.String visualCountText = null;
        boolean visualIsDimensionsVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (visual != null) {
                    // read visual.icon
                    visualIcon = visual.getIcon();
                    // read visual.dimensions
                    visualDimensions = visual.getDimensions();
                    // read visual.countText
                    visualCountText = visual.getCountText();
                    // read visual.isCountTextVisible
                    visualIsCountTextVisible = visual.isCountTextVisible();
                    // read visual.isDimensionsVisible
                    visualIsDimensionsVisible = visual.isDimensionsVisible();
                    // read visual.title
                    visualTitle = visual.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.baggageCountTextView, visualCountText);
            // Visibility is set after the text from a separate boolean, so text can be bound yet
            // hidden.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.baggageCountTextView, visualIsCountTextVisible);
            // setText with an int reads it as a string resource id, not as text; the title below
            // is handled the same way.
            this.baggageIconTextView.setText(visualIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.baggageSizeTextView, visualDimensions);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.baggageSizeTextView, visualIsDimensionsVisible);
            this.baggageTitleTextView.setText(visualTitle);
        }
    }
    // dirty bits: 0x1L visual, 0x2L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

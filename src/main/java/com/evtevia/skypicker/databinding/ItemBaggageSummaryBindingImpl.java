/*
 * Binds one baggage summary row: a visual object supplies the price text and the list of
 * single-bag items, and a nullable Integer supplies the container background. Setters store a
 * value, set its dirty bit under the instance lock and request a rebind. executeBindings later
 * snapshots and clears the bits, then updates only the views whose mask matches. The constructor
 * must run invalidateAll so that the first pass rebinds every view.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBaggageSummaryBindingImpl extends ItemBaggageSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemBaggageSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 3 views, indexed by the
        // binding tags set on the layout; the private constructor casts those slots to the view
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBaggageSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find each view, now that the views are held in
        // fields.
        this.itemContainer.setTag(null);
        this.itemsLayout.setTag(null);
        this.priceTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them in: 0x10 overlaps both masks in
            // executeBindings (0x11 and 0x12), so the next pass rewrites the background, the items
            // and the price.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, and false only after executeBindings has cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false, which tells the caller that this layout declares no
        // such variable.
        if (99 == variableId) {
            setVisual((com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual.BaggageSummaryItemVisual) variable);
        }
        else if (48 == variableId) {
            setItemBackground((java.lang.Integer) variable);
        }
        else if (27 == variableId) {
            setHasExtendedBottomPadding((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setHasExtendedTopPadding((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual.BaggageSummaryItemVisual Visual) {
        this.mVisual = Visual;
        // The lock keeps this OR from racing the snapshot-and-clear in executeBindings, so a value
        // set during a pass marks the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setItemBackground(@Nullable java.lang.Integer ItemBackground) {
        this.mItemBackground = ItemBackground;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setHasExtendedBottomPadding(@Nullable java.lang.Boolean HasExtendedBottomPadding) {
    }
    public void setHasExtendedTopPadding(@Nullable java.lang.Boolean HasExtendedTopPadding) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step; the values used below are then read
            // from the fields.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual.BaggageSummaryItemVisual visual = mVisual;
        int itemBackground = 0;
        java.lang.String visualPrice = null;
        java.lang.Integer itemBackgroundJavaLangObjectNull = mItemBackground;
        java.util.List<com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual.SingleBagItemVisual> visualItems = null;

        // 0x11 is the visual bit plus the rebind-all bit. With a null visual, price and items stay
        // null, and those nulls are still pushed to the views.
        if ((dirtyFlags & 0x11L) != 0) {

                if (visual != null) {
                    // read visual.price
                    visualPrice = visual.getPrice();
                    // read visual.items
                    visualItems = visual.getItems();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // read safeUnbox(itemBackground)
                itemBackground = androidx.databinding.ViewDataBinding.safeUnbox(itemBackgroundJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Example: after only setItemBackground the flags are 0x2, so this block runs and the
            // items and price block below is skipped.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setBackgroundDrawable(this.itemContainer, itemBackground);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.draviria.android.baggage.widget.BaggageSummaryWidget.bindSingleBaggageItems(this.itemsLayout, visualItems);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, visualPrice);
        }
    }
    // dirty bits: 0x1L visual, 0x2L itemBackground, 0x10L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

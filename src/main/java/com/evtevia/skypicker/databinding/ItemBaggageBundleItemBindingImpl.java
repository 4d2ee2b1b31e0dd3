/*
 * Binds one item of a baggage bundle. setItemVisual or setVariable stores a
 * BaggageBundleVisual.Item, sets dirty bit 0x1 and requests a rebind. executeBindings then reads
 * the item's count, icon, size, title and title color into the four text views. The dirty-flag
 * long is the shared state: setters and invalidateAll write it, and executeBindings takes and
 * clears it, each under the object lock. The constructor maps five views, clears their tags and
 * invalidates so the first pass runs.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBaggageBundleItemBindingImpl extends ItemBaggageBundleItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null here means no view is placed by id; mapBindings fills all five slots without an
        // id lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemBaggageBundleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBaggageBundleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: the icon is slot 1, count 2, title 3 and size 4,
        // and slot 0 is the root ConstraintLayout.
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
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flags to 0x2, so the first pass runs with a null item unless
        // setItemVisual is called before it executes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 49 is accepted; any other id returns false and leaves the item unchanged.
        if (49 == variableId) {
            setItemVisual((com.draviria.android.baggage.model.ui.BaggageBundleVisual.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVisual(@Nullable com.draviria.android.baggage.model.ui.BaggageBundleVisual.Item ItemVisual) {
        this.mItemVisual = ItemVisual;
        synchronized(this) {
            // The OR keeps a pending invalidate bit. For example, flags of 0x2 become 0x3, and
            // executeBindings treats both values the same way.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a concurrent setItemVisual
            // re-raises bit 0x1 for the next pass.
            mDirtyFlags = 0;
        }
        int itemVisualIcon = 0;
        android.content.res.ColorStateList itemVisualTitleColor = null;
        boolean itemVisualCountVisible = false;
        com.draviria.android.baggage.model.ui.BaggageBundleVisual.Item itemVisual = mItemVisual;
        java.lang.String itemVisualCountText = null;
        java.lang.String itemVisualSize = null;
        boolean itemVisualSizeVisible = false;
        int itemVisualTitle = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // For a null item the locals stay at 0, null and false. The count and size views get
            // visibility false, the texts get null, and the icon and title get resource id 0.
            if (itemVisual != null) {
                // read itemVisual.countVisible
                itemVisualCountVisible = itemVisual.isCountVisible();
                // read itemVisual.icon
                itemVisualIcon = itemVisual.getIcon();
                // read itemVisual.sizeVisible
                itemVisualSizeVisible = itemVisual.isSizeVisible();
                // read itemVisual.countText
                itemVisualCountText = itemVisual.getCountText();
                // read itemVisual.titleColor
                itemVisualTitleColor = itemVisual.getTitleColor();
                // read itemVisual.size
                itemVisualSize = itemVisual.getSize();
                // read itemVisual.title
                itemVisualTitle = itemVisual.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.baggageCountTextView, itemVisualCountText);
            // The single titleColor is applied to the count, icon and title views; the size view
            // is never given a color here.
            this.baggageCountTextView.setTextColor(itemVisualTitleColor);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.baggageCountTextView, itemVisualCountVisible);
            // The icon and title are int values passed to TextView.setText(int), so they are
            // resolved as string resource ids through the view's resources, not shown as numbers.
            this.baggageIconTextView.setText(itemVisualIcon);
            this.baggageIconTextView.setTextColor(itemVisualTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.baggageSizeTextView, itemVisualSize);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.baggageSizeTextView, itemVisualSizeVisible);
            this.baggageTitleTextView.setText(itemVisualTitle);
            this.baggageTitleTextView.setTextColor(itemVisualTitleColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are watched. A change made inside an Item
        // after it is set shows up only when the item is set again or invalidateAll runs.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemVisual
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the empty baggage summary slot. The add-baggage layout gets a click handler built from the
 * category and the summary visual, and three text views show the icon, text and price strings.
 * Each setter records its own dirty bit; executeBindings snapshots the bits and rewrites only the
 * views whose inputs changed, with bit 0x20 forcing all of them. The constructor runs
 * invalidateAll so the first pass fills every view.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemBaggageSummaryEmptyBindingImpl extends ItemBaggageSummaryEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * These text views have no public field, so they are held here after being taken from the
     * bindings array.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemBaggageSummaryEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at 0, and the icon, text and price views at 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBaggageSummaryEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.addBaggageLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in every mask below (0x23, 0x28, 0x30, 0x24), so one pass after this rebinds
            // all four views.
            mDirtyFlags = 0x20L;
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
        // Each id here matches the one its routed setter passes to notifyPropertyChanged; ids not
        // listed return false.
        if (12 == variableId) {
            setCategory((com.draviria.android.baggage.model.logic.BaggageBundle.CombinationCategory) variable);
        }
        else if (5 == variableId) {
            setBaggageSummaryVisual((com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual) variable);
        }
        else if (74 == variableId) {
            setPriceText((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setBaggageIcon((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setBaggageText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.draviria.android.baggage.model.logic.BaggageBundle.CombinationCategory Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Category and visual share one rebind: a change to either sets a bit inside mask
            // 0x23, so the click handler is rebuilt from both current values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setBaggageSummaryVisual(@Nullable com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual BaggageSummaryVisual) {
        this.mBaggageSummaryVisual = BaggageSummaryVisual;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPriceText(@Nullable java.lang.String PriceText) {
        this.mPriceText = PriceText;
        synchronized(this) {
            // Example: a lone setPriceText leaves the flags at 0x4; only mask 0x24 matches, so
            // just the price view is rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setBaggageIcon(@Nullable java.lang.String BaggageIcon) {
        this.mBaggageIcon = BaggageIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setBaggageText(@Nullable java.lang.String BaggageText) {
        this.mBaggageText = BaggageText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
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
            // Snapshot and clear happen under one lock, so bits set by a setter during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.baggage.model.logic.BaggageBundle.CombinationCategory category = mCategory;
        com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual baggageSummaryVisual = mBaggageSummaryVisual;
        java.lang.String priceText = mPriceText;
        java.lang.String baggageIcon = mBaggageIcon;
        java.lang.String baggageText = mBaggageText;
        kotlin.jvm.functions.Function1<com.draviria.android.baggage.model.logic.BaggageBundle.CombinationCategory, kotlin.Unit> baggageSummaryVisualOnClickListener = null;

        if ((dirtyFlags & 0x23L) != 0) {

                // A null visual leaves the listener null, and setCategoryClick still receives that
                // null together with the category.
                if (baggageSummaryVisual != null) {
                    // read baggageSummaryVisual.onClickListener
                    baggageSummaryVisualOnClickListener = baggageSummaryVisual.getOnClickListener();
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            com.draviria.android.baggage.widget.BaggageSummaryWidget.setCategoryClick(this.addBaggageLayout, category, baggageSummaryVisualOnClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Icon and text have separate masks, 0x28 and 0x30, so changing one string never
            // rewrites the other view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, baggageIcon);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, baggageText);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, priceText);
        }
    }
    // dirty bits: 0x1L category, 0x2L baggageSummaryVisual, 0x4L priceText,
    // 0x8L baggageIcon, 0x10L baggageText, 0x20L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

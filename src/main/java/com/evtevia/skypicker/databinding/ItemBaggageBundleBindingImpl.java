/*
 * Binds one baggage bundle row. A BaggageBundleVisual is stored through setBaggageBundleVisual or
 * setVariable, which marks it dirty and requests a rebind. executeBindings then copies the
 * visual's selectable flag, price, pieces, note and tooltip onto the checkbox, price text, items
 * layout, note views and tooltip view. The dirty-flag long is the only state shared between these
 * steps: setters write it under the object lock, and executeBindings takes and clears it under the
 * same lock. The constructor must map the view array, clear the tags and call invalidateAll, so
 * the first pass runs even before any visual is set.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class ItemBaggageBundleBindingImpl extends ItemBaggageBundleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These two views are placed by id into slots 8 and 9, the last two slots of the 10-slot
        // array built in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.tooltip_layout, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView tooltipTextView;

    public ItemBaggageBundleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 10 views, indexed as
        // the private constructor expects, with index 0 the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemBaggageBundleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor takes, in its parameter order.
        // If a layout change moves a view to another index, these casts throw ClassCastException
        // or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clearing the tags removes the markers mapBindings used to find the views.
        this.baggageBundleCheckbox.setTag(null);
        this.baggageBundlePrice.setTag(null);
        this.itemsLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tooltipTextView = (android.widget.TextView) bindings[7];
        this.tooltipTextView.setTag(null);
        this.noteDivider.setTag(null);
        this.noteIconTextView.setTag(null);
        this.noteTextView.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces the all-ones start value with only
                // the invalidate bit 0x2, which still falls inside the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked. Any nonzero bit, whether from a setter or
            // from invalidateAll, means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 3 are ignored and reported with false, so the caller can tell the
        // variable does not belong here. A value of the wrong type under id 3 fails the cast with
        // ClassCastException.
        if (3 == variableId) {
            setBaggageBundleVisual((com.draviria.android.baggage.model.ui.BaggageBundleVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaggageBundleVisual(@Nullable com.draviria.android.baggage.model.ui.BaggageBundleVisual BaggageBundleVisual) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // visual. For example, right after construction the flags are 0x2, and this call makes
        // them 0x3.
        this.mBaggageBundleVisual = BaggageBundleVisual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a setter that runs
            // during binding raises its bit again for a later pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean baggageBundleVisualSelectable = false;
        java.util.List<com.draviria.android.baggage.model.ui.BaggageBundleVisual.Item> baggageBundleVisualPieces = null;
        com.draviria.android.baggage.model.ui.BaggageBundleVisual baggageBundleVisual = mBaggageBundleVisual;
        java.lang.String baggageBundleVisualPrice = null;
        boolean baggageBundleVisualNoteVisible = false;
        java.lang.String baggageBundleVisualNote = null;
        boolean baggageBundleVisualPriceVisible = false;
        java.lang.String baggageBundleVisualTooltip = null;
        kotlin.jvm.functions.Function2<java.lang.String, java.lang.String, kotlin.Unit> baggageBundleVisualOnUrlClick = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null visual every local keeps its default of false or null. The checkbox,
            // price and note views then get visibility false, and the texts get null.
            if (baggageBundleVisual != null) {
                // read baggageBundleVisual.selectable
                baggageBundleVisualSelectable = baggageBundleVisual.isSelectable();
                // read baggageBundleVisual.priceVisible
                baggageBundleVisualPriceVisible = baggageBundleVisual.isPriceVisible();
                // read baggageBundleVisual.pieces
                baggageBundleVisualPieces = baggageBundleVisual.getPieces();
                // read baggageBundleVisual.noteVisible
                baggageBundleVisualNoteVisible = baggageBundleVisual.isNoteVisible();
                // read baggageBundleVisual.note
                baggageBundleVisualNote = baggageBundleVisual.getNote();
                // read baggageBundleVisual.price
                baggageBundleVisualPrice = baggageBundleVisual.getPrice();
                // read baggageBundleVisual.onUrlClick
                baggageBundleVisualOnUrlClick = baggageBundleVisual.getOnUrlClick();
                // read baggageBundleVisual.tooltip
                baggageBundleVisualTooltip = baggageBundleVisual.getTooltip();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both checks test the same two bits, so any change rewrites every view together;
            // there is no per-field partial update.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.baggageBundleCheckbox, baggageBundleVisualSelectable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.baggageBundlePrice, baggageBundleVisualPrice);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.baggageBundlePrice, baggageBundleVisualPriceVisible);
            com.draviria.android.baggage.widget.view.BaggageBundleView.bindBaggageBundles(this.itemsLayout, baggageBundleVisualPieces);
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextWithUrls(this.tooltipTextView, baggageBundleVisualTooltip, baggageBundleVisualOnUrlClick);
            // A single noteVisible value drives the divider, icon and text, so the three note
            // views show or hide as a group.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.noteDivider, baggageBundleVisualNoteVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.noteIconTextView, baggageBundleVisualNoteVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.noteTextView, baggageBundleVisualNoteVisible);
            // The note and the tooltip share one onUrlClick callback, so links in either text
            // reach the same handler.
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setTextWithUrls(this.noteTextView, baggageBundleVisualNote, baggageBundleVisualOnUrlClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the field count passed to super is 0. Only
        // the setter and invalidateAll trigger rebinds.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baggageBundleVisual
        flag 1 (0x2L): null
    flag mapping end*/
}

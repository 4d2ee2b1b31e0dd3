/*
 * Creates the summary bar's binding. mapBindings walks the tree into six slots: the root in slot 0
 * and the five id-mapped views in slots 1 to 5. The private constructor then casts these into the
 * parent's fields. With no variables and no observed fields, the only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears, both under the object's lock.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of widget_summary_layout.xml by their ids.
 */
public class WidgetSummaryLayoutBindingImpl extends WidgetSummaryLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The index order here must match the cast order in the private constructor: slot 1
        // becomes caretImageView and slot 5 becomes sumPriceTextView.
        sViewsWithIds.put(R.id.caret_image_view, 1);
        sViewsWithIds.put(R.id.items_divider_view, 2);
        sViewsWithIds.put(R.id.items_list_view, 3);
        sViewsWithIds.put(R.id.sum_description_text_view, 4);
        sViewsWithIds.put(R.id.sum_price_text_view, 5);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll lowers it to 1, and the first
     * pass lowers it to 0.
     */
    private long mDirtyFlags = -1L;

    public WidgetSummaryLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots are the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WidgetSummaryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.ListView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched for the root, now that slot 0 is filled.
        this.mboundView0.setTag(null);
        // Registers this binding on its root view, then marks a pass as pending.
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
            // True only until the first executeBindings clears the flag, and true again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id yields false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the entire pass; there is nothing to bind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

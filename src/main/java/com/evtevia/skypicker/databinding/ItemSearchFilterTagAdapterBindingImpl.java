/*
 * Concrete binding for one filter tag. The constructor maps the root and two id-tagged views into
 * a three-slot array and requests a first rebind; setTagVisual stores the value and sets bit 0 of
 * the dirty flags. executeBindings snapshots and clears the flags under the lock. When bit 0 was
 * set and a TagVisual is present, it writes the text, visibility, colour, background and selected
 * state to the text view and shows the reset container for a selected tag.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of item_search_filter_tag_adapter.xml by their ids and binds its variables; the app's BR tables hold no id for them, so
 * they are set through their setters only.
 */
public class ItemSearchFilterTagAdapterBindingImpl extends ItemSearchFilterTagAdapterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_filter_tag_text, 1);
        sViewsWithIds.put(R.id.item_filter_tag_reset_container, 2);
    }

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemSearchFilterTagAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses 3 slots: the root at 0 and the two ids mapped above at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSearchFilterTagAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[2]);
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
    public void setTagVisual(@Nullable com.draviria.android.search.viewmodel.TagVisual tagVisual) {
        this.mTagVisual = tagVisual;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null TagVisual nothing is written, and the views keep their earlier state.
        com.draviria.android.search.viewmodel.TagVisual tagVisual = mTagVisual;
        if ((dirtyFlags & 1L) != 0 && tagVisual != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFilterTagText, tagVisual.getText());
            // Expects one of View.VISIBLE, INVISIBLE or GONE.
            this.itemFilterTagText.setVisibility(tagVisual.getTextVisibility());
            // Treated as a colour value, not a colour resource id.
            this.itemFilterTagText.setTextColor(tagVisual.getTextColor());
            // A value of 0 means no background: 0 removes the current background, while any other
            // value is loaded as a drawable resource.
            if (tagVisual.getBackground() != 0) {
                this.itemFilterTagText.setBackgroundResource(tagVisual.getBackground());
            } else {
                this.itemFilterTagText.setBackground(null);
            }
            this.itemFilterTagText.setSelected(tagVisual.isSelected());
            // Selected tags get the reset button: isSelected true shows the container, and false
            // removes it from layout.
            this.itemFilterTagResetContainer.setVisibility(tagVisual.isSelected() ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Binds one carrier row in a picker list: a CarrierItemVisual drives the divider's visibility, the
 * carrier logo URL, the label's text and color, and the selection checkbox. setVisual (or
 * setVariable with id 99) stores the visual, sets dirty bit 0x1 and asks for a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the bits under the
 * lock and pushes every value to the views when either bit is set. The constructor maps the
 * inflated views into six slots, clears their tags and forces one full bind through invalidateAll.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class ItemCarriersSearchResultAdapterCarrierBindingImpl extends ItemCarriersSearchResultAdapterCarrierBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by layout tag, mapped to their slot in the bindings
     * array; only the add/remove icon container needs this, at slot 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_add_remove_icon_container, 5);
    }

    public ItemCarriersSearchResultAdapterCarrierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots (0 to 5) cover the root plus five child views; mapBindings fills them and the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCarriersSearchResultAdapterCarrierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed here must match the superclass constructor's parameter order, e.g.
        // slot 5 is the FrameLayout container and slot 1 the logo view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (com.evtevia.skypicker.widget.AsyncImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            );
        // Tags used to locate views while mapping are cleared so the views' tags are free for
        // other use; the container at slot 5 was found by id, so it has none to clear.
        this.airlineContainer.setTag(null);
        this.itemDivider.setTag(null);
        this.itemIconImageView.setTag(null);
        this.itemLabelTextView.setTag(null);
        this.itemSelectedCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning (not OR-ing) 0x2 replaces the all-ones starting value, so after
                // construction only the "bind everything" bit is pending.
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
        // Any other id returns false so the caller knows this layout has no such variable.
        if (99 == variableId) {
            setVisual((com.draviria.android.search.picker.viewmodel.CarrierItemVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.search.picker.viewmodel.CarrierItemVisual Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            // Bit 0x1 marks the visual as changed; it is set under the same lock executeBindings
            // uses to read and clear the flags.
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
            // Copying then zeroing under the lock means a setVisual call racing with this bind
            // sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.search.picker.viewmodel.CarrierItemVisual visual = mVisual;
        int visualTextColor = 0;
        java.lang.CharSequence visualText = null;
        boolean visualIsSelected = false;
        boolean visualDividerVisibility = false;
        java.lang.String visualCarrierUrl = null;

        // Mask 0x3 covers both the visual bit and the invalidate bit, so e.g. flags 0x1 after
        // setVisual or 0x2 after invalidateAll both give a nonzero result and rebind all five
        // views.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the visual is null the defaults stay: text color 0, null label, unchecked
                // box, divider visibility false and a null logo URL.
                if (visual != null) {
                    // read visual.dividerVisibility
                    visualDividerVisibility = visual.getDividerVisibility();
                    // read visual.isSelected
                    visualIsSelected = visual.isSelected();
                    // read visual.carrierUrl
                    visualCarrierUrl = visual.getCarrierUrl();
                    // read visual.labelTextColor
                    visualTextColor = visual.getLabelTextColor();
                    // read visual.labelText
                    visualText = visual.getLabelText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.itemDivider, visualDividerVisibility);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageUrl(this.itemIconImageView, visualCarrierUrl);
            this.itemLabelTextView.setTextColor(visualTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLabelTextView, visualText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemSelectedCheckBox, visualIsSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}

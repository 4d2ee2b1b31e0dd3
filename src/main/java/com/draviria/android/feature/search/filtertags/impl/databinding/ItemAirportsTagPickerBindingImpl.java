/*
 * Binds one airport row of the tag picker to an AirportItemVisual. setVisual stores the item and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2; both then call requestRebind, which
 * schedules executeBindings. executeBindings takes a copy of the dirty bits and clears them under
 * the lock. It then reads seven values from the visual and writes them to the divider, icon,
 * label, checkbox and sub-label views. The constructor maps seven views, forces a first full pass
 * and leaves no binding tags on the views.
 */
package com.draviria.android.feature.search.filtertags.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.search.filtertags.impl.BR;
import com.draviria.android.feature.search.filtertags.impl.R;

@SuppressWarnings("unchecked")
public class ItemAirportsTagPickerBindingImpl extends ItemAirportsTagPickerBinding {

    /**
     * With no included layouts, mapBindings has no nested bindings to build for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icon container is the one view found by its resource id, and it goes into slot 6 of
        // the bindings array; slots 0 to 5 come from the views the layout marks for binding.
        sViewsWithIds.put(R.id.item_add_remove_icon_container, 6);
    }

    public ItemAirportsTagPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAirportsTagPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are watched, so onFieldChange can only
        // return false. The casts must follow the order of the superclass constructor parameters:
        // slot 0 is the root RelativeLayout and slot 6 is the FrameLayout container.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the layout markers used for mapping, so the views carry no
        // binding tags afterwards.
        this.airlineContainer.setTag(null);
        this.itemDivider.setTag(null);
        this.itemIconTextView.setTag(null);
        this.itemLabelTextView.setTag(null);
        this.itemSelectedCheckBox.setTag(null);
        this.itemSublabel1TextView.setTag(null);
        setRootTag(root);
        // This sets bit 0x2, so the first pass writes every view even if no visual is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing and drops a pending 0x1, which does no harm
                // because executeBindings tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, and that includes the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the visual variable belongs to this layout; any other id returns false and changes
        // nothing.
        if (BR.visual == variableId) {
            // A value that is not an AirportItemVisual makes this cast throw ClassCastException.
            setVisual((com.draviria.android.feature.search.filtertags.impl.visual.AirportItemVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisual(@Nullable com.draviria.android.feature.search.filtertags.impl.visual.AirportItemVisual Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visual);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then clearing under the lock means a setVisual that arrives during this pass
        // sets fresh bits and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.feature.search.filtertags.impl.visual.AirportItemVisual Visual = mVisual;
        // These defaults are what the views get when the visual is null: null texts and typeface,
        // colour 0 (fully transparent), an unchecked box, and false for both visibility flags.
        java.lang.CharSequence visualGetSubLabelText = null;
        android.graphics.Typeface visualGetIconTypeFace = null;
        int visualGetLabelTextColor = 0;
        boolean visualGetDividerVisibility = false;
        boolean visualIsSelected = false;
        boolean visualGetSubLabelVisibility = false;
        java.lang.CharSequence visualGetLabelText = null;

        // Mask 0x3 covers both bits; after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the values are read.
        if ((dirtyFlags & 0x3L) != 0) {


                if (Visual != null) {
                    // read visual.subLabelText
                    visualGetSubLabelText = Visual.getSubLabelText();
                    // read visual.iconTypeFace
                    visualGetIconTypeFace = Visual.getIconTypeFace();
                    // read visual.labelTextColor
                    visualGetLabelTextColor = Visual.getLabelTextColor();
                    // read visual.labelText
                    visualGetLabelText = Visual.getLabelText();
                    // read visual.dividerVisibility
                    visualGetDividerVisibility = Visual.getDividerVisibility();
                    // read visual.selected
                    visualIsSelected = Visual.isSelected();
                    // read visual.subLabelVisibility
                    visualGetSubLabelVisibility = Visual.getSubLabelVisibility();
                }
        }
        // This uses the same mask as the read step, so views are written only in the passes that
        // read values, and a null visual resets them to the defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.itemDivider, visualGetDividerVisibility);
            this.itemIconTextView.setTypeface(visualGetIconTypeFace);
            this.itemLabelTextView.setTextColor(visualGetLabelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLabelTextView, visualGetLabelText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemSelectedCheckBox, visualIsSelected);
            com.draviria.android.shared.ui.view.databinding.ViewBindingKt.bindViewVisibility(this.itemSublabel1TextView, visualGetSubLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSublabel1TextView, visualGetSubLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}

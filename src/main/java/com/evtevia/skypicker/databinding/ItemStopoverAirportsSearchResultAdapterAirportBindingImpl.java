/*
 * Binds one airport row of the stopover search list by copying label and sublabel text, label
 * colour, icon typeface, checked state and two visibility flags from an AirportItemVisual onto the
 * row's views. setVisual and invalidateAll only record work in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those flags under the same lock, then reads the visual
 * and writes every bound view in one pass. The constructor must finish mapping views before its
 * invalidateAll call, so the first pass has views to write to.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ItemStopoverAirportsSearchResultAdapterAirportBindingImpl extends ItemStopoverAirportsSearchResultAdapterAirportBinding {

    /**
     * Stays null because the row layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but take no bound value are registered here so that mapBindings
        // still finds them.
        sViewsWithIds = new SparseIntArray();
        // Puts the add/remove icon container in slot 6 of the bindings array, after the six tagged
        // views in slots 0 to 5.
        sViewsWithIds.put(R.id.item_add_remove_icon_container, 6);
    }
    /**
     * Starts with every bit set, so anything that checks for pending work before the constructor
     * ends sees some; invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemStopoverAirportsSearchResultAdapterAirportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the bindings array length: slots 0 to 5 for tagged views and slot 6 for the
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is 0 root layout, 1 icon text, 2 check box, 3 label, 4 sublabel, 5 divider, 6
     * container; the 0 local field count means nothing on the visual is observed.
     */
    private ItemStopoverAirportsSearchResultAdapterAirportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find each view, so the views do not keep them.
        this.airlineContainer.setTag(null);
        this.itemDivider.setTag(null);
        this.itemIconTextView.setTag(null);
        this.itemLabelTextView.setTag(null);
        this.itemSelectedCheckBox.setTag(null);
        this.itemSublabel1TextView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first bind writes every view, even when no visual
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, but nothing is lost, because both bits lead to the
                // same 0x3 branches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; there are no included bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 99 is the id of the visual variable; any other id returns false so callers learn this
        // layout lacks it, while a wrong object type fails at the cast.
        if (99 == variableId) {
            setVisual((com.draviria.android.search.picker.viewmodel.AirportItemVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.search.picker.viewmodel.AirportItemVisual Visual) {
        // The field is written before the flag, so the bind that the flag triggers reads the new
        // value.
        this.mVisual = Visual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 99 changed.
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setVisual arriving mid-bind sets a fresh
            // bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence visualSubLabelText = null;
        boolean visualDividerVisibility = false;
        boolean visualIsSelected = false;
        boolean visualSubLabelVisibility = false;
        com.draviria.android.search.picker.viewmodel.AirportItemVisual visual = mVisual;
        java.lang.CharSequence visualLabelText = null;
        int visualLabelTextColor = 0;
        android.graphics.Typeface visualIconTypeFace = null;

        // Mask 0x3 joins both bits: a new visual or a full invalidation each re-reads all seven
        // properties.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null visual the defaults stand, so the row shows no text, unchecks the
                // box, passes false to both visibility calls and sets label colour 0, the fully
                // transparent colour int.
                if (visual != null) {
                    // read visual.subLabelText
                    visualSubLabelText = visual.getSubLabelText();
                    // read visual.dividerVisibility
                    visualDividerVisibility = visual.getDividerVisibility();
                    // read visual.isSelected
                    visualIsSelected = visual.isSelected();
                    // read visual.subLabelVisibility
                    visualSubLabelVisibility = visual.getSubLabelVisibility();
                    // read visual.iconTypeFace
                    visualIconTypeFace = visual.getIconTypeFace();
                    // read visual.labelTextColor
                    visualLabelTextColor = visual.getLabelTextColor();
                    // read visual.labelText
                    visualLabelText = visual.getLabelText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility goes through the project's setVisibility extension, which takes the
            // boolean as read from the visual.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.itemDivider, visualDividerVisibility);
            this.itemIconTextView.setTypeface(visualIconTypeFace);
            this.itemLabelTextView.setTextColor(visualLabelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLabelTextView, visualLabelText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemSelectedCheckBox, visualIsSelected);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.itemSublabel1TextView, visualSubLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSublabel1TextView, visualSubLabelText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding has no observed fields, so no field-change callback
        // is handled.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}

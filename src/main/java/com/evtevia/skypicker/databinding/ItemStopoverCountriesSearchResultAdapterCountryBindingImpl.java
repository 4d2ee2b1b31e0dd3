/*
 * Binds one country row of the stopover search list by pushing a CountryItemVisual's flag bitmap,
 * label text and colour, sublabel text, checked state and two visibility flags onto the row's
 * views. Two bits in mDirtyFlags record work: 0x1 when a visual arrives and 0x2 for a full
 * invalidation. executeBindings swaps the flags out under a lock before touching views, so changes
 * that arrive meanwhile get a later pass. The constructor maps views first and invalidates last,
 * so the first bind covers every view.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ItemStopoverCountriesSearchResultAdapterCountryBindingImpl extends ItemStopoverCountriesSearchResultAdapterCountryBinding {

    /**
     * Null because the row layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no bound value, so that mapBindings can still place
        // them.
        sViewsWithIds = new SparseIntArray();
        // Places the add/remove icon container in slot 6, after the six tagged views.
        sViewsWithIds.put(R.id.item_add_remove_icon_container, 6);
    }
    /**
     * All bits set at start, so the binding counts as pending until invalidateAll narrows the
     * flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemStopoverCountriesSearchResultAdapterCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 to 5 for tagged views plus 6 for the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is 0 root layout, 1 flag image, 2 check box, 3 label, 4 sublabel, 5 divider, 6
     * container; local field count 0, as nothing on the visual is observed.
     */
    private ItemStopoverCountriesSearchResultAdapterCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Drops the tags used to find each view during mapping.
        this.countryContainer.setTag(null);
        this.countryFlagImageView.setTag(null);
        this.itemDivider.setTag(null);
        this.itemLabelTextView.setTag(null);
        this.itemSelectedCheckBox.setTag(null);
        this.itemSublabel1TextView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes all views whether or not a visual has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment can drop bit 0x1, yet the bind does the same work, since both
                // bits fall under mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; there are no included bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 99 is the visual variable; other ids return false, and an object of the wrong type
        // throws at the cast.
        if (99 == variableId) {
            setVisual((com.draviria.android.search.picker.viewmodel.CountryItemVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.search.picker.viewmodel.CountryItemVisual Visual) {
        // Written before the flag so the bind that follows sees the new visual.
        this.mVisual = Visual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 99 changed.
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock lets a setVisual during the bind set a
            // new bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence visualSubLabelText = null;
        android.graphics.Bitmap visualFlagImage = null;
        boolean visualDividerVisibility = false;
        boolean visualIsSelected = false;
        boolean visualSubLabelVisibility = false;
        com.draviria.android.search.picker.viewmodel.CountryItemVisual visual = mVisual;
        int visualLabelTextColor = 0;
        java.lang.CharSequence visualLabelText = null;

        // Either bit re-reads every property; there is no per-property flag.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null visual the defaults apply: null bitmap and texts, false for checked
                // and both visibilities, and label colour 0, a transparent colour int.
                if (visual != null) {
                    // read visual.subLabelText
                    visualSubLabelText = visual.getSubLabelText();
                    // read visual.flagImage
                    visualFlagImage = visual.getFlagImage();
                    // read visual.dividerVisibility
                    visualDividerVisibility = visual.getDividerVisibility();
                    // read visual.isSelected
                    visualIsSelected = visual.isSelected();
                    // read visual.subLabelVisibility
                    visualSubLabelVisibility = visual.getSubLabelVisibility();
                    // read visual.labelTextColor
                    visualLabelTextColor = visual.getLabelTextColor();
                    // read visual.labelText
                    visualLabelText = visual.getLabelText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The flag bitmap goes through the project's DataBindingAdapter.setImageBitmap,
            // including the null bitmap used when there is no visual.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageBitmap(this.countryFlagImageView, visualFlagImage);
            // Visibility is passed as a boolean to the project's setVisibility extension.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.itemDivider, visualDividerVisibility);
            this.itemLabelTextView.setTextColor(visualLabelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLabelTextView, visualLabelText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.itemSelectedCheckBox, visualIsSelected);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.itemSublabel1TextView, visualSubLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSublabel1TextView, visualSubLabelText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every field-change callback returns false.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}

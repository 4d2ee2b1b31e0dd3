/*
 * Binds a PlacePickerItemVisual to a place-picker row: icon and title text with their colours, an
 * optional subtitle, a nesting spacer, a chevron, and add and remove buttons. setVisual, or
 * setVariable with id 99, stores the visual, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. The constructor calls invalidateAll, so the row is bound once even
 * without a visual. executeBindings snapshots and clears mDirtyFlags under the lock, reads every
 * property into locals, derives the subtitle visibility, and then writes all views in one block.
 * mapBindings locates the views into an eleven-slot array that the private constructor casts into
 * the base fields.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ItemPlacePickerItemBindingImpl extends ItemPlacePickerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_barrier, 8);
        sViewsWithIds.put(R.id.divider, 9);
        // The icon barrier, divider and button barrier are found by id into slots 8, 9 and 10;
        // slots 0 to 7 hold the root and the bound views.
        sViewsWithIds.put(R.id.barrier_button, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPlacePickerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot order: 0 root, 1 nest space, 2 icon, 3 title, 4 subtitle, 5 add, 6 remove, 7
        // chevron, then 8 to 10 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemPlacePickerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.Space) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are reset only on views that receive values in executeBindings, plus the root; the
        // divider and the barriers are left untouched.
        this.addButton.setTag(null);
        this.chevronIcon.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nestSpace.setTag(null);
        this.removeButton.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Without this first invalidation, the row would show only the layout's own values until
        // setVisual is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 overwrites the all-ones start value and, by itself, satisfies the 0x3
                // mask in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 99 is the only variable. Any other id returns false and changes nothing, and a value
        // of the wrong type makes the cast throw.
        if (99 == variableId) {
            setVisual((com.draviria.android.search.placepicker.viewmodel.PlacePickerItemVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.search.placepicker.viewmodel.PlacePickerItemVisual Visual) {
        this.mVisual = Visual;
        synchronized(this) {
            // ORed in, so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes made while the views are being written
            // set a new bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean visualIsChevronVisible = false;
        boolean visualIsNested = false;
        boolean boolVisualIsAddButtonVisible = false;
        boolean visualIsSubtitleIsEmpty = false;
        int colorVisualIconColor = 0;
        com.draviria.android.search.placepicker.viewmodel.PlacePickerItemVisual visual = mVisual;
        java.lang.String stringVisualSubtitle = null;
        java.lang.String stringVisualIcon = null;
        int colorVisualTitleColor = 0;
        java.lang.CharSequence stringVisualTitle = null;
        boolean boolVisualIsRemoveButtonVisible = false;
        boolean boolVisualIsSubtitleIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null visual every local keeps its default: booleans false, colours 0 and
                // strings null. Both text colours then become 0, which is a fully transparent ARGB
                // value.
                if (visual != null) {
                    // read visual.isChevronVisible()
                    visualIsChevronVisible = visual.isChevronVisible();
                    // read visual.getIconColor()
                    colorVisualIconColor = visual.getIconColor();
                    // read visual.subtitle
                    stringVisualSubtitle = visual.getSubtitle();
                    // read visual.icon
                    stringVisualIcon = visual.getIcon();
                    // read visual.getTitleColor()
                    colorVisualTitleColor = visual.getTitleColor();
                    // read visual.isNested()
                    visualIsNested = visual.isNested();
                    // read visual.title
                    stringVisualTitle = visual.getTitle();
                    // read visual.isAddButtonVisible()
                    boolVisualIsAddButtonVisible = visual.isAddButtonVisible();
                    // read visual.isRemoveButtonVisible()
                    boolVisualIsRemoveButtonVisible = visual.isRemoveButtonVisible();
                }


                // read visual.subtitle.isEmpty()
                if (stringVisualSubtitle != null) {
                    // A null subtitle skips isEmpty and leaves this flag false, so null counts as
                    // non-empty here.
                    visualIsSubtitleIsEmpty = stringVisualSubtitle.isEmpty();
                }
                // The subtitle view is visible when the text is not empty. Examples: "" gives
                // isEmpty true and visibility false; "abc" gives visibility true; null gives
                // visibility true with null text.
                boolVisualIsSubtitleIsEmpty = !visualIsSubtitleIsEmpty;
        }
        // Same 0x3 mask as the read block, so the reads and the writes always happen together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.addButton, boolVisualIsAddButtonVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.chevronIcon, visualIsChevronVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.icon, stringVisualIcon);
            // Colours come straight from the visual as ints and are applied even when the visual
            // is null.
            this.icon.setTextColor(colorVisualIconColor);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.nestSpace, visualIsNested);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.removeButton, boolVisualIsRemoveButtonVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, stringVisualSubtitle);
            // The subtitle receives both its text and a visibility derived only from whether that
            // same string is empty.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.subtitle, boolVisualIsSubtitleIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stringVisualTitle);
            this.title.setTextColor(colorVisualTitleColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change ever requests a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}

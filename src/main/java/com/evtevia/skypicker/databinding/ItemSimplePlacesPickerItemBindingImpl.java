/*
 * Binds a SimplePlaceVisual onto the icon, label and sublabel of a place-picker row.
 * setSimplePlace stores the place, sets bit 0x1, notifies id 86 and requests a rebind.
 * invalidateAll sets bit 0x2 instead. executeBindings takes both bits under the lock and, when
 * either is set, reads every field of the place in one go. It turns the icon id into text and the
 * color id into a color through the root view's Context, then writes all three views. A null place
 * clears the texts and yields icon id 0 and color 0.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ItemSimplePlacesPickerItemBindingImpl extends ItemSimplePlacesPickerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the label layout and divider are looked up by id, at slots 4 and 5. The three text
        // views fill slots 1–3 from their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.label_layout, 4);
        sViewsWithIds.put(R.id.item_divider, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSimplePlacesPickerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the root, three tagged text views and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSimplePlacesPickerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Each of these views' tags is cleared once the view has been found, and the root's tag is
        // then set to this binding.
        this.itemIconTextView.setTag(null);
        this.itemLabelTextView.setTag(null);
        this.itemSublabelTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. The 0x3 mask in executeBindings covers both it and
                // the setter's 0x1.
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
        // 86 is the same id setSimplePlace passes to notifyPropertyChanged. Any other id returns
        // false.
        if (86 == variableId) {
            setSimplePlace((com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlaceVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSimplePlace(@Nullable com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlaceVisual SimplePlace) {
        this.mSimplePlace = SimplePlace;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Integer simplePlaceIconRes = null;
        int iconRes = 0;
        java.lang.String simplePlaceTitle = null;
        java.lang.String simplePlaceSubtitle = null;
        com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlaceVisual simplePlace = null;
        int simplePlaceIconColorRes = 0;
        int colorFromResource = 0;
        boolean simplePlaceIsSubtitleVisible = false;
        synchronized(this) {
            // Snapshotting and clearing the flags under the lock keeps a setter call made during
            // binding from being lost, because it just sets a new bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // mSimplePlace is read only when a bit is set, so a pass with no dirty bits
                // touches none of the views.
                simplePlace = mSimplePlace;
                if (simplePlace != null) {
                    // read simplePlace.iconRes
                    simplePlaceIconRes = simplePlace.getIconRes();
                    // read simplePlace.title
                    simplePlaceTitle = simplePlace.getTitle();
                    // read simplePlace.subtitle
                    simplePlaceSubtitle = simplePlace.getSubtitle();
                    // read simplePlace.isSubtitleVisible
                    simplePlaceIsSubtitleVisible = simplePlace.isSubtitleVisible();
                    // read simplePlace.iconColorRes
                    simplePlaceIconColorRes = simplePlace.getIconColorRes();
                }
                // safeUnbox turns a null Integer into 0. For a null place, simplePlaceIconRes
                // stays null, so iconRes becomes 0 and the icon text is set to null below.
                iconRes = ViewDataBinding.safeUnbox(simplePlaceIconRes);
                // resolve the color resource to an actual color; with no place there is no resource to resolve
                colorFromResource = simplePlaceIconColorRes != 0 ? getRoot().getContext().getColor(simplePlaceIconColorRes) : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // iconRes is a string resource id, not text, looked up here; with no place (0) the icon is cleared.
            this.itemIconTextView.setText(iconRes != 0 ? getRoot().getContext().getText(iconRes) : null);
            // With no place, colorFromResource is 0, which as an ARGB int is fully transparent.
            this.itemIconTextView.setTextColor(colorFromResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLabelTextView, simplePlaceTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSublabelTextView, simplePlaceSubtitle);
            // The sublabel's visibility follows isSubtitleVisible alone, independent of whether
            // the subtitle text is null.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.itemSublabelTextView, simplePlaceIsSubtitleVisible);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}

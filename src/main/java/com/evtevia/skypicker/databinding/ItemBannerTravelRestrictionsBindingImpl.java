/*
 * Shows a travel-restrictions banner on a card by copying fields of a RestrictionsBannerVisual
 * into four text views: description, icon text and its colour, title, and a setup button whose
 * text and visibility come from the visual. setVisual and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits under the lock, clears
 * them, and writes every view when bit 0x1 or 0x2 is set. A null visual writes null texts, colour
 * 0 and false to the views instead of failing.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemBannerTravelRestrictionsBindingImpl extends ItemBannerTravelRestrictionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemBannerTravelRestrictionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, with the card at index 0 and the four text views in the
        // others. With no included layouts and no id map, every view is found by the binding tag
        // the layout gives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBannerTravelRestrictionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag after lookup frees the views' tag slot; the root gets the binding's
        // own tag through setRootTag instead.
        this.description.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.setupButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind after construction shows the visual, or the
        // empty defaults if none was set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; nothing is lost
                // because executeBindings tests both bits with the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set by setVisual or invalidateAll counts as pending until executeBindings
            // zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 99 is the id this binding uses for the visual variable; any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (99 == variableId) {
            setVisual((com.draviria.android.search.travelresults.banner.viewmodel.RestrictionsBannerVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.search.travelresults.banner.viewmodel.RestrictionsBannerVisual Visual) {
        // The field is written before the flag, so the rebind this call schedules already sees the
        // new visual.
        this.mVisual = Visual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 99 are told first, then the rebind is scheduled; the actual view
        // writes wait for executeBindings.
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
            // Reading and zeroing the flags in one locked step means a setVisual arriving during
            // the view writes sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String visualDescription = null;
        int visualIconColor = 0;
        java.lang.String visualCheckRestrictionsButtonText = null;
        // Reading mVisual once keeps every view in this pass consistent with a single visual, even
        // if setVisual runs meanwhile.
        com.draviria.android.search.travelresults.banner.viewmodel.RestrictionsBannerVisual visual = mVisual;
        java.lang.String visualTitle = null;
        boolean visualVisibility = false;
        java.lang.String visualIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null visual the defaults stay: null strings, colour 0 and false for the
                // button flag.
                if (visual != null) {
                    // read visual.description
                    visualDescription = visual.getDescription();
                    // read visual.iconColor
                    visualIconColor = visual.getIconColor();
                    // read visual.checkRestrictionsButtonText
                    visualCheckRestrictionsButtonText = visual.getCheckRestrictionsButtonText();
                    // read visual.checkRestrictionsButtonVisibility
                    visualVisibility = visual.getCheckRestrictionsButtonVisibility();
                    // read visual.title
                    visualTitle = visual.getTitle();
                    // read visual.icon
                    visualIcon = visual.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, visualDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.icon, visualIcon);
            // 0 as a colour int is fully transparent, so the icon text cannot be seen when there
            // is no visual.
            this.icon.setTextColor(visualIconColor);
            // One boolean drives both the card's clickability and the value passed to
            // setVisibility for the setup button, so the two always agree.
            this.mboundView0.setClickable(visualVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setupButton, visualCheckRestrictionsButtonText);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.setupButton, visualVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, visualTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visual
        flag 1 (0x2L): null
    flag mapping end*/
}

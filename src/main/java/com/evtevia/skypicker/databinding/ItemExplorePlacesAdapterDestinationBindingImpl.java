/*
 * Binds an ExploreDestinationPlace's title and subtitle to the label and sublabel of a list row.
 * setPlace stores the place and sets dirty bit 0x1, while invalidateAll sets 0x2. executeBindings
 * copies and clears the bits while holding the binding's lock, reads both strings null-safely, and
 * writes them to the two text views when either bit is set.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ItemExplorePlacesAdapterDestinationBindingImpl extends ItemExplorePlacesAdapterDestinationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The icon and the container carry no expressions, so they are mapped by id to slots 3 and
        // 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_icon_text_view, 3);
        sViewsWithIds.put(R.id.explore_places_label_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemExplorePlacesAdapterDestinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, label 1, sublabel 2, icon 3, container 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemExplorePlacesAdapterDestinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemLabelTextView.setTag(null);
        this.itemSublabel1TextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind, so both labels start empty until a place arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial flags with just the full-refresh bit.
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
        // 73 is the id of the place variable
        if (73 == variableId) {
            setPlace((com.draviria.android.managemybooking.model.ui.ExploreDestinationPlace) variable);
        }
        else {
            // Unknown variable ids return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlace(@Nullable com.draviria.android.managemybooking.model.ui.ExploreDestinationPlace Place) {
        // Written before the flag, so a pass that sees bit 0x1 reads the new place.
        this.mPlace = Place;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps a setPlace made during the pass from
            // being lost.
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String placeSublabel = null;
        java.lang.String placeLabel = null;
        com.draviria.android.managemybooking.model.ui.ExploreDestinationPlace place = mPlace;

        // Either the place bit or the full-refresh bit refreshes both labels. For example, 0x1 &
        // 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no place, both labels receive null.
                if (place != null) {
                    // read place.subtitle
                    placeSublabel = place.getSubtitle();
                    // read place.title
                    placeLabel = place.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The title fills the label and the subtitle fills the sublabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLabelTextView, placeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSublabel1TextView, placeSublabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): place
        flag 1 (0x2L): null
    flag mapping end*/
}

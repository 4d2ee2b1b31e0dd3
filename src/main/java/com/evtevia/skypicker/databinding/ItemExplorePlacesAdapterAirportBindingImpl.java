/*
 * Binds an ExploreAirportPlace's title and subtitle to the label and sublabel of a list row.
 * setPlace stores the place and sets dirty bit 0x1, while invalidateAll sets 0x2. executeBindings
 * copies and clears the bits under a lock on the binding, reads both strings (null when there is
 * no place), and writes them to the two text views when either bit is set.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ItemExplorePlacesAdapterAirportBindingImpl extends ItemExplorePlacesAdapterAirportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The icon and the label container have no expressions, so they are found by id in slots 3
        // and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_icon_text_view, 3);
        sViewsWithIds.put(R.id.explore_places_label_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemExplorePlacesAdapterAirportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, label 1, sublabel 2, icon 3, container 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemExplorePlacesAdapterAirportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Queues the first bind, so the row starts with empty labels until a place is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the full-refresh bit.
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
            setPlace((com.draviria.android.managemybooking.model.ui.ExploreAirportPlace) variable);
        }
        else {
            // Unknown ids return false rather than throwing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlace(@Nullable com.draviria.android.managemybooking.model.ui.ExploreAirportPlace Place) {
        // Assigned before the flag is set, so a bind that sees 0x1 reads this place.
        this.mPlace = Place;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing together keeps a concurrent setPlace from being dropped.
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String placeSublabel = null;
        java.lang.String placeLabel = null;
        com.draviria.android.managemybooking.model.ui.ExploreAirportPlace place = mPlace;

        // Example: dirty 0x2 from invalidateAll gives 0x2 & 0x3 = 2, so both labels refresh even
        // if the place was never set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null place sends null to both text views.
                if (place != null) {
                    // read place.subtitle
                    placeSublabel = place.getSubtitle();
                    // read place.title
                    placeLabel = place.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The title goes to the label and the subtitle goes to the sublabel.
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

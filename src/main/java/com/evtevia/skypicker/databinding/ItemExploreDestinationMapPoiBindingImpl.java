/*
 * Binds one ExploreDestinationMapPlace to a card that shows the place's name and its main
 * category. setPlace stores the place, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll replaces the bits with 0x2 to force a full refresh. executeBindings takes the bits
 * and clears them under the lock, reads the nested Place name and the category name (each
 * null-guarded), and writes both text views when either bit is set. mDirtyFlags is the only state
 * shared between the setters and the bind pass, and every access to it synchronizes on the
 * binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ItemExploreDestinationMapPoiBindingImpl extends ItemExploreDestinationMapPoiBinding  {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by id rather than by a binding expression. The image view
        // gets slot 3 of the bindings array, which the private constructor casts to
        // RoundRectCornerImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.place_image_view, 3);
    }

    public ItemExploreDestinationMapPoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in total: card 0, name 1, country 2, image 3. This must match the casts in
        // the private constructor, or the casts fail at construction.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemExploreDestinationMapPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.evtevia.skypicker.widget.RoundRectCornerImageView) bindings[3]
            );
        // Clears the tags the layout used to locate these views during mapping, so later getTag
        // calls see null.
        this.countryTextView.setTag(null);
        this.nameTextView.setTag(null);
        this.placeCard.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views show the no-place state even if setPlace is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so it also replaces the all-ones starting value.
                // hasPendingBindings then stays true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setPlace or invalidateAll, counts as pending.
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
            setPlace((com.draviria.android.exploredestination.ui.map.model.ExploreDestinationMapPlace) variable);
        }
        else {
            // Any other id returns false, which tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlace(@Nullable com.draviria.android.exploredestination.ui.map.model.ExploreDestinationMapPlace Place) {
        // Stored before the flag is set, so a bind pass that sees bit 0x1 also sees the new place.
        this.mPlace = Place;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 73 changed, then schedules the rebind.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setPlace that runs during this pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.draviria.android.exploredestination.ui.map.model.ExploreDestinationMapPlace place = mPlace;
        int placeMainCategoryName = 0;
        java.lang.String placePlaceName = null;
        com.brilabex.travel.sdk.places.model.Place placePlace = null;
        com.draviria.android.exploredestination.ui.main.model.ExploreDestinationMarkerCategory placeMainCategory = null;

        // 0x3 covers the place bit and the full-refresh bit. For example, dirty 0x1 after setPlace
        // gives 0x1 & 0x3 = 1, so both views are updated.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null place, the name stays null and the category name stays 0.
                if (place != null) {
                    // read place.place
                    placePlace = place.getPlace();
                    // read place.mainCategory
                    placeMainCategory = place.getMainCategory();
                }


                if (placePlace != null) {
                    // read place.place.name
                    placePlaceName = placePlace.getName();
                }
                if (placeMainCategory != null) {
                    // read place.mainCategory.name
                    placeMainCategoryName = placeMainCategory.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The category name is an int, so this calls TextView.setText(int), which treats the
            // value as a string resource id.
            this.countryTextView.setText(placeMainCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, placePlaceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): place
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Turns an inflated car rental banner into a live binding. mapBindings collects the root and eight
 * views with ids into nine slots, and the private constructor casts them into the inherited
 * fields. A single dirty bit ties setVisual to executeBindings: setVisual stores the visual,
 * raises the bit and requests a rebind. executeBindings then copies the visual's texts and
 * drawable into the views and clears the bit, which is what hasPendingBindings reports.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Maps the views of item_banner_car_rental.xml by their ids and binds its variables; the app's BR tables hold no id for them, so
 * they are set through their setters only.
 */
public class ItemBannerCarRentalBindingImpl extends ItemBannerCarRentalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot from 1 to 8, and the casts in the private constructor rely
        // on this exact numbering. Moving an entry therefore means moving its cast too.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.text_car_rental, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.car_rental_title, 4);
        sViewsWithIds.put(R.id.car_rental_subtitle, 5);
        sViewsWithIds.put(R.id.car_rental_locations_promotion, 6);
        sViewsWithIds.put(R.id.car_rental_price_promotion, 7);
        sViewsWithIds.put(R.id.action_button, 8);
    }

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemBannerCarRentalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots are used: the root LinearLayout at 0 and the eight mapped views after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemBannerCarRentalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.Button) bindings[8]);
        // Slot 0 is the root, kept privately. Its tag is cleared before setRootTag stores this
        // binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 1 so that the first executeBindings pass applies whatever visual is present by
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with the one bit this class reads.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id without storing anything.
        return false;
    }

    @Override
    public void setVisual(@Nullable com.draviria.android.search.travelresults.banner.viewmodel.CarRentalBannerVisual visual) {
        this.mVisual = visual;
        synchronized (this) {
            // The OR keeps a bit already raised. The flag is changed under the same lock that
            // executeBindings uses to read and clear it.
            mDirtyFlags |= 1L;
        }
        // Only schedules the pass; the views change when executeBindings runs, not here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked block means that a setVisual arriving after this
            // point raises the bit again and causes another pass.
            mDirtyFlags = 0;
        }
        // The field is read once, so every view below gets its values from the same visual even if
        // setVisual replaces it meanwhile.
        com.draviria.android.search.travelresults.banner.viewmodel.CarRentalBannerVisual visual = mVisual;
        // Both conditions must hold. With a null visual nothing is written and the views keep what
        // they last showed; for example, calling setVisual(null) after a visual leaves the old
        // texts and image in place.
        if ((dirtyFlags & 1L) != 0 && visual != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, visual.getTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCarRental, visual.getTextCarRental());
            // The drawable goes straight to the ImageView, with no adapter in between.
            this.image.setImageDrawable(visual.getImage());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carRentalTitle, visual.getCarRentalTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carRentalSubtitle, visual.getCarRentalSubtitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carRentalLocationsPromotion, visual.getCarRentalLocationsPromotion());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carRentalPricePromotion, visual.getCarRentalPricePromotion());
            // The button's label comes from getCarRentalButtonTitle and is set the same way as the
            // other texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, visual.getCarRentalButtonTitle());
        }
    }
}

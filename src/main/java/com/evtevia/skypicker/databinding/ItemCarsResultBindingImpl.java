/*
 * Binds a CarVisual onto the car search result card: title, car image, provider logo, price and
 * its color, rating text and visibility, seats, transmission and both baggage labels. setCarVisual
 * (or setVariable with id 10) stores the visual and sets dirty bit 0x1; invalidateAll sets bit
 * 0x2. executeBindings swaps the flags out under the lock, reads every getter of the visual once,
 * derives the price color from the selection state and writes all values when either bit is set.
 * The constructor maps 25 view slots, clears the tags of the bound views and requests the first
 * full bind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class ItemCarsResultBindingImpl extends ItemCarsResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen views are located by resource id into slots 10 to 24; the views bound to data occupy
     * slots 0 to 9 and are found through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.car_guideline_left, 10);
        sViewsWithIds.put(R.id.similar_text, 11);
        sViewsWithIds.put(R.id.seats_container, 12);
        sViewsWithIds.put(R.id.seats_icon, 13);
        sViewsWithIds.put(R.id.transmission_container, 14);
        sViewsWithIds.put(R.id.transmission_icon, 15);
        sViewsWithIds.put(R.id.big_baggage_container, 16);
        sViewsWithIds.put(R.id.big_baggage_icon, 17);
        sViewsWithIds.put(R.id.small_baggage_container, 18);
        sViewsWithIds.put(R.id.baggage_icon, 19);
        sViewsWithIds.put(R.id.dotted_divider, 20);
        sViewsWithIds.put(R.id.categories_scroll_view, 21);
        sViewsWithIds.put(R.id.categories_container, 22);
        sViewsWithIds.put(R.id.categories_gradient_end, 23);
        sViewsWithIds.put(R.id.categories_gradient_start, 24);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.evtevia.skypicker.widget.AsyncImageView mboundView2;

    public ItemCarsResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots span indices 0 to 24, the highest being categories_gradient_start at 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemCarsResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass parameter order, not slot order: for instance the
        // second argument is slot 16 (big baggage container) and the fourth is slot 6 (big baggage
        // text).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.evtevia.skypicker.widget.RoundRectCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.HorizontalScrollView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        // Only views that receive bound values had tags to clear; the views mapped by id in slots
        // 10 to 24 are left untouched.
        this.bigBaggageText.setTag(null);
        this.carImage.setTag(null);
        this.carTitle.setTag(null);
        // The root card and the provider logo at slot 2 get bound values but have no public field,
        // so this class keeps private references to them.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.evtevia.skypicker.widget.AsyncImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.price.setTag(null);
        this.rating.setTag(null);
        this.seatsText.setTag(null);
        this.smallBaggageText.setTag(null);
        this.transmissionText.setTag(null);
        // Ends construction by marking everything dirty, so the first executeBindings fills every
        // view even if no visual is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 10 is accepted; any other id makes this return false and leaves the state
        // unchanged.
        if (10 == variableId) {
            setCarVisual((com.draviria.android.search.cars.viewmodel.CarVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarVisual(@Nullable com.draviria.android.search.cars.viewmodel.CarVisual CarVisual) {
        this.mCarVisual = CarVisual;
        synchronized(this) {
            // Bit 0x1 records that the visual changed since the last bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Reading and clearing in one locked step lets setters running during the bind set new
            // bits that schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.search.cars.viewmodel.CarVisual carVisual = mCarVisual;
        java.lang.String carVisualLargeBaggage = null;
        java.lang.String carVisualLabel = null;
        java.lang.String carVisualProviderImageUrl = null;
        java.lang.String carVisualSeats = null;
        int carVisualIsSelectedPriceColor = 0;
        java.lang.String carVisualPrice = null;
        java.lang.String carVisualSmallBaggage = null;
        java.lang.String carVisualRating = null;
        boolean carVisualIsRatingVisible = false;
        java.lang.String carVisualTransmission = null;
        java.lang.String carVisualImageUrl = null;
        boolean carVisualIsSelected = false;

        // Mask 0x3 matches a visual change (0x1) or a full invalidate (0x2); both paths recompute
        // all values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null visual all strings stay null, isSelected and isRatingVisible stay
                // false.
                if (carVisual != null) {
                    // read carVisual.largeBaggage
                    carVisualLargeBaggage = carVisual.getLargeBaggage();
                    // read carVisual.label
                    carVisualLabel = carVisual.getLabel();
                    // read carVisual.providerImageUrl
                    carVisualProviderImageUrl = carVisual.getProviderImageUrl();
                    // read carVisual.seats
                    carVisualSeats = carVisual.getSeats();
                    // read carVisual.price
                    carVisualPrice = carVisual.getPrice();
                    // read carVisual.smallBaggage
                    carVisualSmallBaggage = carVisual.getSmallBaggage();
                    // read carVisual.rating
                    carVisualRating = carVisual.getRating();
                    // read carVisual.isRatingVisible
                    carVisualIsRatingVisible = carVisual.isRatingVisible();
                    // read carVisual.transmission
                    carVisualTransmission = carVisual.getTransmission();
                    // read carVisual.isSelected
                    carVisualIsSelected = carVisual.isSelected();
                    // read carVisual.imageUrl
                    carVisualImageUrl = carVisual.getImageUrl();
                }


                // read carVisual.isSelected ? @color/orbit_text_primary : @color/orbit_product_normal
                carVisualIsSelectedPriceColor = ((carVisualIsSelected) ? (getColorFromResource(price, R.color.orbit_text_primary)) : (getColorFromResource(price, R.color.orbit_product_normal)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bigBaggageText, carVisualLargeBaggage);
            // The car photo and the provider logo both load through the app's image URL adapter,
            // fed the image URL and the provider image URL respectively.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageUrl(this.carImage, carVisualImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carTitle, carVisualLabel);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageUrl(this.mboundView2, carVisualProviderImageUrl);
            // The text color is set before the price text, both from values computed above.
            this.price.setTextColor(carVisualIsSelectedPriceColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, carVisualPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rating, carVisualRating);
            // Rating text and visibility come from separate getters, so a rating string can be set
            // while its view is hidden.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.rating, carVisualIsRatingVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seatsText, carVisualSeats);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smallBaggageText, carVisualSmallBaggage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transmissionText, carVisualTransmission);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carVisual
        flag 1 (0x2L): null
    flag mapping end*/
}

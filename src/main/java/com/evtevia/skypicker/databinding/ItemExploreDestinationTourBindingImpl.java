/*
 * Binds an ExploreDestinationTour to a card with an image, a title, a price, a review count and a
 * star count. setTour stores the tour and sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings copies and clears the bits under the lock, then follows two paths. Bits 0x3 read
 * the tour's texts and image URL and push them into the views. Bit 0x2 alone reads two boolean
 * resources and sets the image's horizontal parallax. A later setTour therefore changes the
 * content but leaves the parallax as it was.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class ItemExploreDestinationTourBindingImpl extends ItemExploreDestinationTourBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two icon views have no binding expression, so they are found by id. The star icon
        // goes to slot 6 and the dot icon to slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.star_icon_text_view, 6);
        sViewsWithIds.put(R.id.dot_icon_text_view, 7);
    }

    public ItemExploreDestinationTourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: card 0, image 1, name 2, stars 3, reviews 4, price 5, star icon 6, dot icon
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemExploreDestinationTourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.evtevia.skypicker.widget.AsyncImageView) bindings[1]
            );
        this.nameTextView.setTag(null);
        this.priceTextView.setTag(null);
        this.reviewsTextView.setTag(null);
        this.starsCountTextView.setTag(null);
        this.tourCard.setTag(null);
        this.tourImageView.setTag(null);
        setRootTag(root);
        // Queues the first bind, which sets both the text and the parallax.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones starting value with just the
                // full-refresh bit.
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
        // 92 is the id of the tour variable
        if (92 == variableId) {
            setTour((com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour) variable);
        }
        else {
            // Any other id returns false, so the caller knows the variable is not in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTour(@Nullable com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour Tour) {
        // Stored before the flag is set, so a pass that sees bit 0x1 reads the new tour.
        this.mTour = Tour;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 92 changed, then schedules the rebind.
        notifyPropertyChanged(92);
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
            // Copying and zeroing together means a setTour that runs mid-pass triggers another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String tourTitle = null;
        android.content.res.Resources tourImageViewResources = null;
        java.lang.String tourPriceText = null;
        com.brilabex.travel.sdk.tours.model.Tour tourTour = null;
        java.lang.String tourStarsCountText = null;
        java.lang.String tourImageUrl = null;
        java.lang.String tourReviewsText = null;
        com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour tour = mTour;
        boolean tourImageViewIsDualPane = false;
        boolean tourImageViewResourcesGetBooleanTourImageViewResources2131034112 = false;
        int tourImageViewResourcesGetBooleanTourImageViewResources2131034112tourImageViewResourcesGetBooleanTourImageViewResources2131034112200 = 0;

        // Either bit refreshes the content, and a null tour leaves every text and the image URL
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tour != null) {
                    // read tour.priceText
                    tourPriceText = tour.getPriceText();
                    // read tour.reviewsText
                    tourReviewsText = tour.getReviewsText();
                    // read tour.starsCountText
                    tourStarsCountText = tour.getStarsCountText();
                    // read tour.tour
                    tourTour = tour.getTour();
                    // read tour.imageUrl
                    tourImageUrl = tour.getImageUrl();
                }


                // The title comes from the nested Tour, so it stays null when that nested Tour is
                // null, even if the outer tour is set.
                if (tourTour != null) {
                    // read tour.tour.title
                    tourTitle = tourTour.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

                // read tour_image_view.getResources().getBoolean(R.bool.is_dual_pane)
                tourImageViewIsDualPane = this.tourImageView.getResources().getBoolean(R.bool.is_dual_pane);
            if((dirtyFlags & 0x2L) != 0) {
                if(tourImageViewIsDualPane) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read tour_image_view.getResources()
                tourImageViewResources = this.tourImageView.getResources();
                // read tour_image_view.getResources().getBoolean(R.bool.is_dual_pane) || tour_image_view.getResources().getBoolean(R.bool.has_two_columns_in_portrait)
                tourImageViewResourcesGetBooleanTourImageViewResources2131034112 = (tourImageViewResources.getBoolean(R.bool.is_dual_pane)) || (this.tourImageView.getResources().getBoolean(R.bool.has_two_columns_in_portrait));
            // The bits set here and above live only in the local copy and are not written back to
            // mDirtyFlags.
            if((dirtyFlags & 0x2L) != 0) {
                if(tourImageViewResourcesGetBooleanTourImageViewResources2131034112) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // wide layouts use a parallax of 20, others 5
                tourImageViewResourcesGetBooleanTourImageViewResources2131034112tourImageViewResourcesGetBooleanTourImageViewResources2131034112200 = ((tourImageViewResourcesGetBooleanTourImageViewResources2131034112) ? (20) : (5));
        }
        // With dirty 0x1, only this block and the content block above run, so the view text and
        // image update while the parallax stays unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, tourTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, tourPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewsTextView, tourReviewsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starsCountTextView, tourStarsCountText);
            // The image is loaded through the app's setImageUrl adapter, which is passed a null
            // URL when there is no tour.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageUrl(this.tourImageView, tourImageUrl);
        }
        // Example: on a dual-pane device, is_dual_pane is true, so the value is 20. On a
        // single-pane device without two portrait columns, both booleans are false, so the value
        // is 5.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tourImageView.setParallaxHorizontal(tourImageViewResourcesGetBooleanTourImageViewResources2131034112tourImageViewResourcesGetBooleanTourImageViewResources2131034112200);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tour
        flag 1 (0x2L): null
        flag 2 (0x4L): !is_dual_pane
        flag 3 (0x8L): is_dual_pane
        flag 4 (0x10L): !(is_dual_pane || has_two_columns_in_portrait)
        flag 5 (0x20L): is_dual_pane || has_two_columns_in_portrait
    flag mapping end*/
}

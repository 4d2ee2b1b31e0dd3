/*
 * Declares the typed view handles and the bindable tour variable for the tour item layout, plus
 * the inflate entry points. The inflate calls go through ViewDataBinding.inflateInternal with the
 * item_explore_destination_tour layout, and the subclass supplies setTour and the actual view
 * updates. The constructor receives eight views in a fixed order and keeps six of them as public
 * fields.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemExploreDestinationTourBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView nameTextView;
    @NonNull
    public final android.widget.TextView priceTextView;
    @NonNull
    public final android.widget.TextView reviewsTextView;
    @NonNull
    public final android.widget.TextView starsCountTextView;
    @NonNull
    public final androidx.cardview.widget.CardView tourCard;
    @NonNull
    public final com.evtevia.skypicker.widget.AsyncImageView tourImageView;
    /**
     * The tour currently bound, assigned by the subclass's setTour and read during its bind pass.
     */
    @Bindable
    protected com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour mTour;
    /**
     * Parameter order must match the casts in the subclass constructor. The dot and star icon
     * views are accepted here, but no field keeps them.
     */
    protected ItemExploreDestinationTourBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dotIconTextView
        , android.widget.TextView nameTextView
        , android.widget.TextView priceTextView
        , android.widget.TextView reviewsTextView
        , android.widget.TextView starIconTextView
        , android.widget.TextView starsCountTextView
        , androidx.cardview.widget.CardView tourCard
        , com.evtevia.skypicker.widget.AsyncImageView tourImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTextView = nameTextView;
        this.priceTextView = priceTextView;
        this.reviewsTextView = reviewsTextView;
        this.starsCountTextView = starsCountTextView;
        this.tourCard = tourCard;
        this.tourImageView = tourImageView;
    }
    /**
     * Implementations are expected to store the tour and schedule a rebind. A null tour is allowed
     * by the annotation.
     */
    public abstract void setTour(@Nullable com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour Tour);
    @NonNull
    public static ItemExploreDestinationTourBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component, set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExploreDestinationTourBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout resource binds to this type.
        return (ItemExploreDestinationTourBinding) ViewDataBinding.inflateInternal(inflater, com.skypicker.main.R.layout.item_explore_destination_tour, root, attachToRoot, bindingComponent);
    }
}

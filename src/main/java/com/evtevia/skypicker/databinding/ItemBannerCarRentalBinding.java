/*
 * Holds the car rental banner's six text views, its image and its button as final fields, and
 * keeps the CarRentalBannerVisual that supplies their content. A subclass implements setVisual to
 * store that value and schedule a rebind, and getVisual reads it back. The static inflate
 * overloads and bind create the binding from item_banner_car_rental, each using the component from
 * DataBindingUtil where none is given.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variable of item_banner_car_rental.xml (the results' car rental banner: its texts, image and action button); ItemBannerCarRentalBindingImpl maps and binds them.
 */
public abstract class ItemBannerCarRentalBinding extends ViewDataBinding {
    /**
     * Both title and carRentalTitle exist. The Impl fills them from getTitle and getCarRentalTitle
     * respectively.
     */
    public final android.widget.TextView title;

    public final android.widget.TextView textCarRental;

    public final android.widget.ImageView image;

    public final android.widget.TextView carRentalTitle;

    public final android.widget.TextView carRentalSubtitle;

    public final android.widget.TextView carRentalLocationsPromotion;

    public final android.widget.TextView carRentalPricePromotion;

    /**
     * This is a Button, so it takes its label through the same TextView adapter as the other
     * labels.
     */
    public final android.widget.Button actionButton;

    /**
     * Null until setVisual runs. While it stays null, the Impl leaves every view untouched.
     */
    protected com.draviria.android.search.travelresults.banner.viewmodel.CarRentalBannerVisual mVisual;

    protected ItemBannerCarRentalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView title
            , android.widget.TextView textCarRental
            , android.widget.ImageView image
            , android.widget.TextView carRentalTitle
            , android.widget.TextView carRentalSubtitle
            , android.widget.TextView carRentalLocationsPromotion
            , android.widget.TextView carRentalPricePromotion
            , android.widget.Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.textCarRental = textCarRental;
        this.image = image;
        this.carRentalTitle = carRentalTitle;
        this.carRentalSubtitle = carRentalSubtitle;
        this.carRentalLocationsPromotion = carRentalLocationsPromotion;
        this.carRentalPricePromotion = carRentalPricePromotion;
        this.actionButton = actionButton;
    }

    /**
     * Accepts null. In that case the Impl records the change and rebinds, but writes nothing to
     * the views.
     */
    public abstract void setVisual(@Nullable com.draviria.android.search.travelresults.banner.viewmodel.CarRentalBannerVisual visual);

    @Nullable
    public com.draviria.android.search.travelresults.banner.viewmodel.CarRentalBannerVisual getVisual() {
        // Returns the last visual stored, which may be null.
        return mVisual;
    }

    public static ItemBannerCarRentalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBannerCarRentalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id item_banner_car_rental selects which binding class inflateInternal
        // returns.
        return ViewDataBinding.<ItemBannerCarRentalBinding>inflateInternal(inflater, R.layout.item_banner_car_rental, root, attachToRoot, component);
    }

    public static ItemBannerCarRentalBinding inflate(LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller must add getRoot() to a view group.
        return ViewDataBinding.<ItemBannerCarRentalBinding>inflateInternal(inflater, R.layout.item_banner_car_rental, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBannerCarRentalBinding bind(View view) {
        // Wraps a view already inflated from item_banner_car_rental. A view from another layout
        // fails the cast.
        return (ItemBannerCarRentalBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_banner_car_rental);
    }
}

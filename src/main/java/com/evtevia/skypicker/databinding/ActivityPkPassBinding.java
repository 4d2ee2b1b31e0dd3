/*
 * Declares the pass screen's view references as public final fields and a protected slot for its
 * PkPassViewModel, while ActivityPkPassBindingImpl holds the binding logic. The constructor
 * receives each view in a fixed parameter order and assigns it once. The subclass's casts from its
 * bindings array must follow that same order: several parameters share a type, so swapping two
 * would still compile but wire the wrong view.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.viewmodel.pkpass.PkPassViewModel;
import com.draviria.android.orbit.widget.OrbitButton;
import com.evtevia.skypicker.widget.LoadingButton;

public abstract class ActivityPkPassBinding extends ViewDataBinding {

    /**
     * Set through ActivityPkPassBindingImpl.setViewModel and read by its executeBindings and click
     * callback. It may be null, in which case the bound values fall back to defaults and clicks do
     * nothing.
     */
    protected PkPassViewModel mViewModel;

    public final OrbitButton closeButton;

    public final ImageView flightAirlineLogoImageView;

    public final TextView flightArrivalCityShortTextView;

    public final TextView flightArrivalCityTextView;

    public final LinearLayout flightAuxiliaryContainer;

    public final ImageView flightCodeImageView;

    /**
     * A plain View over the barcode image; the subclass sets its visibility from the pass's
     * expired flag.
     */
    public final View flightCodeOverlay;

    public final ConstraintLayout flightContainer;

    public final TextView flightDepartureCityShortTextView;

    public final TextView flightDepartureCityTextView;

    /**
     * Gets the same expired flag as flightCodeOverlay, so the two are always updated together with
     * the same value.
     */
    public final TextView flightExpirationTextView;

    public final LinearLayout flightHeaderFieldsContainer;

    public final ImageView flightImageView;

    public final TextView flightLogoTextView;

    public final TextView flightNonEuTextView;

    public final LinearLayout flightSecondaryContainer;

    /**
     * A LoadingButton whose click calls onBoardingPassButtonClick and whose visibility follows
     * isBoardingPassAvailable.
     */
    public final LoadingButton openPdfButton;

    public final TextView parseErrorDescriptionTextView;

    public final TextView parseErrorTitleTextView;

    /**
     * _localFieldCount is the number of observable slots the subclass registers;
     * ActivityPkPassBindingImpl passes 2.
     */
    protected ActivityPkPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
        OrbitButton closeButton, ImageView flightAirlineLogoImageView,
        TextView flightArrivalCityShortTextView, TextView flightArrivalCityTextView,
        LinearLayout flightAuxiliaryContainer, ImageView flightCodeImageView,
        View flightCodeOverlay, ConstraintLayout flightContainer,
        Guideline flightContainerTopGuideline, TextView flightDepartureCityShortTextView,
        TextView flightDepartureCityTextView, TextView flightExpirationTextView,
        LinearLayout flightHeaderFieldsContainer, ImageView flightImageView,
        ConstraintLayout flightInfoMinorContainer, TextView flightLogoTextView,
        TextView flightNonEuTextView, LinearLayout flightSecondaryContainer,
        Guideline mainTopGuideline, LoadingButton openPdfButton,
        TextView parseErrorDescriptionTextView, TextView parseErrorTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.flightAirlineLogoImageView = flightAirlineLogoImageView;
        this.flightArrivalCityShortTextView = flightArrivalCityShortTextView;
        this.flightArrivalCityTextView = flightArrivalCityTextView;
        this.flightAuxiliaryContainer = flightAuxiliaryContainer;
        this.flightCodeImageView = flightCodeImageView;
        this.flightCodeOverlay = flightCodeOverlay;
        this.flightContainer = flightContainer;
        this.flightDepartureCityShortTextView = flightDepartureCityShortTextView;
        this.flightDepartureCityTextView = flightDepartureCityTextView;
        this.flightExpirationTextView = flightExpirationTextView;
        this.flightHeaderFieldsContainer = flightHeaderFieldsContainer;
        this.flightImageView = flightImageView;
        this.flightLogoTextView = flightLogoTextView;
        this.flightNonEuTextView = flightNonEuTextView;
        this.flightSecondaryContainer = flightSecondaryContainer;
        this.openPdfButton = openPdfButton;
        this.parseErrorDescriptionTextView = parseErrorDescriptionTextView;
        this.parseErrorTitleTextView = parseErrorTitleTextView;
    }
}

/*
 * Abstract base for the region onboarding step's binding. It keeps the nullable view model and
 * public references to seven region chips, the chip group, the root, the subtitle and the two
 * buttons. Subclasses look up the views and pass them to the constructor.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.draviria.android.onboarding.viewmodel.OnboardingStepRegionViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

/**
 * The nullable view model field is the only mutable state here; every view reference is final and
 * set once in the constructor.
 */
public abstract class FragmentOnboardingStepRegionBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected OnboardingStepRegionViewModel mViewModel;
    // views
    @NonNull
    public final Chip interestAfrica;
    @NonNull
    public final Chip interestAsia;
    @NonNull
    public final Chip interestDomestic;
    @NonNull
    public final Chip interestEurope;
    @NonNull
    public final Chip interestNorthAmerica;
    @NonNull
    public final Chip interestOceania;
    @NonNull
    public final Chip interestSouthAmerica;
    @NonNull
    public final ChipGroup interests;
    @NonNull
    public final ConstraintLayout onboardingStepRegionRoot;
    @NonNull
    public final OrbitButton primaryButton;
    @NonNull
    public final OrbitButton secondaryButton;
    @NonNull
    public final TextView subtitle;


    /**
     * Receives every view of the layout but keeps only the twelve listed as fields; the
     * guidelines, barrier and title text arrive only to fill the parameter list and are not
     * stored. The local field count is passed to the base class, which uses it to size its
     * observer slots.
     */
    protected FragmentOnboardingStepRegionBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline bottomGuideline, Barrier btnBarrier, Guideline endGuideline, Chip interestAfrica, Chip interestAsia, Chip interestDomestic, Chip interestEurope, Chip interestNorthAmerica, Chip interestOceania, Chip interestSouthAmerica, ChipGroup interests, ConstraintLayout onboardingStepRegionRoot, OrbitButton primaryButton, OrbitButton secondaryButton, Guideline startGuideline, TextView subtitle, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.interestAfrica = interestAfrica;
        this.interestAsia = interestAsia;
        this.interestDomestic = interestDomestic;
        this.interestEurope = interestEurope;
        this.interestNorthAmerica = interestNorthAmerica;
        this.interestOceania = interestOceania;
        this.interestSouthAmerica = interestSouthAmerica;
        this.interests = interests;
        this.onboardingStepRegionRoot = onboardingStepRegionRoot;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitle = subtitle;
    }
}

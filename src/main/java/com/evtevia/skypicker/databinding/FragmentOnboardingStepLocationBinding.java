/*
 * Abstract base for the location onboarding step's binding. It holds the nullable view model and
 * public references to the departure and currency rows, their value texts, the root and the two
 * buttons, for code that works with the screen's views.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.onboarding.viewmodel.OnboardingStepLocationViewModel;
import com.draviria.android.orbit.widget.OrbitButton;

/**
 * The nullable view model field is the only mutable state here; every view reference is final and
 * set once in the constructor.
 */
public abstract class FragmentOnboardingStepLocationBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected OnboardingStepLocationViewModel mViewModel;
    // views
    @NonNull
    public final LinearLayout currencyContainer;
    @NonNull
    public final TextView currencyTextView;
    @NonNull
    public final LinearLayout departureContainer;
    @NonNull
    public final TextView departureTextView;
    @NonNull
    public final ConstraintLayout onboardingStepLocationRoot;
    @NonNull
    public final OrbitButton primaryButton;
    @NonNull
    public final OrbitButton secondaryButton;


    /**
     * Takes every view of the layout but keeps only seven as fields; the guidelines, barrier, icon
     * texts, image and title arrive only to fill the parameter list and are not stored. The local
     * field count goes straight to the base class, which sizes its observer slots from it.
     */
    protected FragmentOnboardingStepLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline bottomGuideline, Barrier btnBarrier, LinearLayout currencyContainer, TextView currencyIconTextView, TextView currencyTextView, LinearLayout departureContainer, TextView departureIconTextView, TextView departureTextView, Guideline endGuideline, ImageView imageView, ConstraintLayout onboardingStepLocationRoot, OrbitButton primaryButton, OrbitButton secondaryButton, Guideline startGuideline, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currencyContainer = currencyContainer;
        this.currencyTextView = currencyTextView;
        this.departureContainer = departureContainer;
        this.departureTextView = departureTextView;
        this.onboardingStepLocationRoot = onboardingStepLocationRoot;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}

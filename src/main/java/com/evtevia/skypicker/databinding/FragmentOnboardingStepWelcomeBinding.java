/*
 * Declares the views and the view model field for the welcome onboarding step's binding. Only the
 * root layout and the two buttons are kept as public fields, and a subclass fills in the view
 * model.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentOnboardingStepWelcomeBinding extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout onboardingStepWelcomeRoot;
    public final com.draviria.android.orbit.widget.OrbitButton primaryButton;
    public final com.draviria.android.orbit.widget.OrbitButton secondaryButton;
    // variables
    protected com.draviria.android.onboarding.viewmodel.OnboardingStepWelcomeViewModel mViewModel;

    /**
     * The guidelines, the image view and the two text views are accepted, so the parameters cover
     * the whole layout, but they are not stored.
     */
    protected FragmentOnboardingStepWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline bottomGuideline, androidx.constraintlayout.widget.Guideline endGuideline, android.widget.ImageView imageView, androidx.constraintlayout.widget.ConstraintLayout onboardingStepWelcomeRoot, com.draviria.android.orbit.widget.OrbitButton primaryButton, com.draviria.android.orbit.widget.OrbitButton secondaryButton, androidx.constraintlayout.widget.Guideline startGuideline, android.widget.TextView subtitleTextView, android.widget.TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.onboardingStepWelcomeRoot = onboardingStepWelcomeRoot;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}

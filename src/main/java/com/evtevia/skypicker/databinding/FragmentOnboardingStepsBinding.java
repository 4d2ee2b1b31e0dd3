/*
 * Abstract binding for the onboarding steps container layout. Its constructor takes the
 * guidelines, the step container and the toolbar but keeps none of them as fields.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentOnboardingStepsBinding extends ViewDataBinding {

    protected FragmentOnboardingStepsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline bottomGuideline, androidx.constraintlayout.widget.Guideline endGuideline, androidx.constraintlayout.widget.Guideline startGuideline, androidx.fragment.app.FragmentContainerView stepContainer, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

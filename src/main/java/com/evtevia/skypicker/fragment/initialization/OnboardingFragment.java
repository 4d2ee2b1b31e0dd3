/*
 * Onboarding screen built on TutorialFragment, parameterized with Object and OnboardingViewModel;
 * newInstance only calls the constructor and attaches no arguments.
 */
package com.evtevia.skypicker.fragment.initialization;

import com.draviria.android.tutorial.ITutorialView;
import com.draviria.android.tutorial.TutorialFragment;
import com.evtevia.skypicker.viewmodel.initialization.OnboardingViewModel;

public class OnboardingFragment extends TutorialFragment<Object, OnboardingViewModel> implements ITutorialView {

    public static OnboardingFragment newInstance() {
        return new OnboardingFragment();
    }
}

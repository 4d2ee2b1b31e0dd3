/*
 * Builds an OnboardingStepsViewModel for Koin from caller parameters and registered dependencies.
 */
package com.draviria.android.app.module

import com.draviria.android.onboarding.viewmodel.OnboardingStepsViewModel
import org.koin.core.definition.Definition

val OnboardingStepsViewModelDefinition: Definition<OnboardingStepsViewModel> = {
    OnboardingStepsViewModel(
        handle = it.component1(),
        onboardingFacade = get(),
        onboardingResultEmitter = get()
    )
}

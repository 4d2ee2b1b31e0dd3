/*
 * Koin factory for OnboardingStepInterestsViewModel that combines an argument from the caller with
 * dependencies resolved from the scope.
 */
package com.draviria.android.app.module

import com.draviria.android.onboarding.viewmodel.OnboardingStepInterestsViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingStepInterestsViewModelFactory :
    (Scope, DefinitionParameters) -> OnboardingStepInterestsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingStepInterestsViewModel {
        return OnboardingStepInterestsViewModel(
            savedState = parameters.component1(),
            dispatchers = scope.get(),
            onboardingFacade = scope.get(),
            onboardingEventTracker = scope.get()
        )
    }
}

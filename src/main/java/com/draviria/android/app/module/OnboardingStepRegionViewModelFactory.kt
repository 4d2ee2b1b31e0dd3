/*
 * Koin factory for OnboardingStepRegionViewModel, where the saved state comes from the call's
 * parameters and the other three dependencies come from the scope.
 */
package com.draviria.android.app.module

import com.draviria.android.onboarding.viewmodel.OnboardingStepRegionViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingStepRegionViewModelFactory : (Scope, DefinitionParameters) -> OnboardingStepRegionViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = OnboardingStepRegionViewModel(
        savedState = parameters.component1(),
        dispatchers = scope.get(),
        onboardingFacade = scope.get(),
        onboardingEventTracker = scope.get()
    )
}

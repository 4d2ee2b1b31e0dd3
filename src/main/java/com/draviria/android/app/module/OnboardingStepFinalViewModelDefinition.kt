/*
 * Koin definition that builds an OnboardingStepFinalViewModel.
 */
package com.draviria.android.app.module

import com.draviria.android.onboarding.viewmodel.OnboardingStepFinalViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingStepFinalViewModelDefinition : Function2<Scope, DefinitionParameters, OnboardingStepFinalViewModel> {
    /**
     * The first injection parameter becomes the first argument, and the second argument is
     * resolved from the scope by the type the constructor declares.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingStepFinalViewModel =
        OnboardingStepFinalViewModel(
            parameters.component1(),
            scope.get()
        )
}

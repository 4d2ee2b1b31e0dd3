/*
 * Creates the welcome-step onboarding view model by combining a SavedStateHandle supplied by the
 * caller with login, facade and tracker dependencies resolved from Koin.
 */
package com.draviria.android.app.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.onboarding.model.OnboardingEventTracker
import com.draviria.android.onboarding.model.OnboardingFacade
import com.draviria.android.onboarding.viewmodel.OnboardingStepWelcomeViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object WelcomeViewModelDefinition : (Scope, DefinitionParameters) -> OnboardingStepWelcomeViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingStepWelcomeViewModel {
        // Destructuring casts the first parameter to SavedStateHandle, so a missing or differently
        // typed first parameter throws when the view model is created.
        val (savedStateHandle: SavedStateHandle) = parameters

        return OnboardingStepWelcomeViewModel(
                savedStateHandle,
                scope.get<LoginEngine>(),
                scope.get<OnboardingFacade>(),
                scope.get<OnboardingEventTracker>()
        )
    }
}

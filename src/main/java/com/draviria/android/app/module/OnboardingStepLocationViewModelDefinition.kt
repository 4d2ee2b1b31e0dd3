package com.draviria.android.app.module

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.onboarding.model.OnboardingEventTracker
import com.draviria.android.onboarding.model.OnboardingFacade
import com.draviria.android.onboarding.viewmodel.OnboardingStepLocationViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @param scope koin scope
 * @param parameters parameters of definition, the first one being the saved state handle
 * @return new instance of onboarding location step view model
 * */
internal object OnboardingStepLocationViewModelDefinition : (Scope, DefinitionParameters) -> OnboardingStepLocationViewModel {

    /**
     * Unused-parameter suppression is absent here because the saved state handle comes from the
     * parameters, not the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OnboardingStepLocationViewModel {
        // The caller must pass the handle as the first parameter, or component1 throws.
        val savedStateHandle: SavedStateHandle = parameters.component1()
        val facade: OnboardingFacade = scope.get()
        val eventTracker: OnboardingEventTracker = scope.get()

        return OnboardingStepLocationViewModel(savedStateHandle, facade, eventTracker)
    }

}

/*
 * Builds a StepWelcomeViewModel from the A/B test config, its screen arguments,
 * SkipOnboardingUseCase and the event tracker, each fetched from the Koin scope.
 */
package com.draviria.android.feature.onboarding.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.SkipOnboardingUseCase
import com.draviria.android.feature.onboarding.ui.welcome.StepWelcomeViewModel
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** A [StepWelcomeViewModel] factory for [onboardingModule]. */
class StepWelcomeViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The config comes first and the tracker last, unlike the other step factories. This order
        // has to follow this constructor's own signature.
        return StepWelcomeViewModel(
            scope.get<AbTestConfig>(),
            scope.get<StepWelcomeViewModel.Arguments>(),
            scope.get<SkipOnboardingUseCase>(),
            scope.get<OnboardingEventTracker>()
        )
    }
}

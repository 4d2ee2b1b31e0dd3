/*
 * Constructs a StepLoginViewModel from its screen arguments, the onboarding event tracker and
 * CompleteScreenUseCase, all taken from the Koin scope.
 */
package com.draviria.android.feature.onboarding.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.CompleteScreenUseCase
import com.draviria.android.feature.onboarding.ui.login.StepLoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** A [StepLoginViewModel] factory for [onboardingModule]. */
class StepLoginViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Unlike the currency and home-airport factories, this one passes no
        // SkipOnboardingUseCase, only the completion use case.
        return StepLoginViewModel(
            scope.get<StepLoginViewModel.Arguments>(),
            scope.get<OnboardingEventTracker>(),
            scope.get<CompleteScreenUseCase>()
        )
    }
}

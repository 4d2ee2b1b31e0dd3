/*
 * Produces a StepCurrencyViewModel, resolving its screen arguments, the onboarding event tracker
 * and the fetch, save, skip and complete use cases from the Koin scope. Declaring ViewModel as the
 * return type lets the result be used as a ViewModel without a cast.
 */
package com.draviria.android.feature.onboarding.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.CompleteScreenUseCase
import com.draviria.android.feature.onboarding.domain.usecase.FetchCurrencyUseCase
import com.draviria.android.feature.onboarding.domain.usecase.SaveCurrencyUseCase
import com.draviria.android.feature.onboarding.domain.usecase.SkipOnboardingUseCase
import com.draviria.android.feature.onboarding.ui.currency.StepCurrencyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** A [StepCurrencyViewModel] factory for [onboardingModule]. */
class StepCurrencyViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Arguments is fetched like any other dependency, so a StepCurrencyViewModel.Arguments
        // definition must be reachable from the scope before this runs; otherwise get throws.
        return StepCurrencyViewModel(
            scope.get<StepCurrencyViewModel.Arguments>(),
            scope.get<OnboardingEventTracker>(),
            scope.get<FetchCurrencyUseCase>(),
            scope.get<SaveCurrencyUseCase>(),
            scope.get<SkipOnboardingUseCase>(),
            scope.get<CompleteScreenUseCase>()
        )
    }
}

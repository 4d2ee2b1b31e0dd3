/*
 * Produces a StepHomeAirportViewModel, handing it its screen arguments, the event tracker, the
 * home location engine and the save, skip and complete use cases, all resolved from the Koin
 * scope.
 */
package com.draviria.android.feature.onboarding.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.account.api.domain.IHomeLocationEngine
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.CompleteScreenUseCase
import com.draviria.android.feature.onboarding.domain.usecase.SaveHomeLocationUseCase
import com.draviria.android.feature.onboarding.domain.usecase.SkipOnboardingUseCase
import com.draviria.android.feature.onboarding.ui.homeairport.StepHomeAirportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** A [StepHomeAirportViewModel] factory for [onboardingModule]. */
class StepHomeAirportViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Kotlin evaluates these gets left to right, so if a later definition is missing, get
        // throws after the earlier dependencies have already been resolved.
        // SaveHomeLocationUseCaseFactory also asks the scope for IHomeLocationEngine.
        return StepHomeAirportViewModel(
            scope.get<StepHomeAirportViewModel.Arguments>(),
            scope.get<OnboardingEventTracker>(),
            scope.get<IHomeLocationEngine>(),
            scope.get<SaveHomeLocationUseCase>(),
            scope.get<SkipOnboardingUseCase>(),
            scope.get<CompleteScreenUseCase>()
        )
    }
}

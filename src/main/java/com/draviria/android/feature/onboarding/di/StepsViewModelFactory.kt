/*
 * Builds a StepsViewModel from a SavedStateHandle, the tracking Source, an ActivityNavigable, the
 * onboarding event tracker, ResolveStepsUseCase and CompleteOnboardingUseCase, all taken from the
 * Koin scope.
 */
package com.draviria.android.feature.onboarding.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.onboarding.domain.tracking.OnboardingEventTracker
import com.draviria.android.feature.onboarding.domain.usecase.CompleteOnboardingUseCase
import com.draviria.android.feature.onboarding.domain.usecase.ResolveStepsUseCase
import com.draviria.android.feature.onboarding.ui.StepsViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** A [StepsViewModel] factory for [onboardingModule]. */
class StepsViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // SavedStateHandle, Source and ActivityNavigable are resolved by type like the rest, so
        // each needs a definition visible from this scope. When ResolveStepsUseCaseFactory builds
        // ResolveStepsUseCase, it also pulls the A/B config, preferences and
        // IsScreenNeededUseCase.
        return StepsViewModel(
            scope.get<SavedStateHandle>(),
            scope.get<Source>(),
            scope.get<ActivityNavigable>(),
            scope.get<OnboardingEventTracker>(),
            scope.get<ResolveStepsUseCase>(),
            scope.get<CompleteOnboardingUseCase>()
        )
    }
}

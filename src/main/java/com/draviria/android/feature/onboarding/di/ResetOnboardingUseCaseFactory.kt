/*
 * Builds a ResetOnboardingUseCase from the onboarding preferences and the privacy repository, both
 * looked up in the Koin scope passed to invoke.
 */
package com.draviria.android.feature.onboarding.di

import com.draviria.android.feature.onboarding.domain.usecase.ResetOnboardingUseCase
import com.draviria.android.feature.onboarding.storage.OnboardingPreferences
import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** A [ResetOnboardingUseCase] factory for [onboardingModule]. */
class ResetOnboardingUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Arguments are positional, so their order must match the constructor, and Koin's get
        // throws if either type has no definition visible from the scope.
        return ResetOnboardingUseCase(
            scope.get<OnboardingPreferences>(),
            scope.get<IPrivacyRepository>(),
        )
    }
}

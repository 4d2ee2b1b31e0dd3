/*
 * Assembles a ResolveStepsUseCase from the A/B test config, the onboarding preferences and an
 * IsScreenNeededUseCase, each looked up in the given Koin scope when invoke runs.
 */
package com.draviria.android.feature.onboarding.di

import com.draviria.android.feature.onboarding.domain.usecase.IsScreenNeededUseCase
import com.draviria.android.feature.onboarding.domain.usecase.ResolveStepsUseCase
import com.draviria.android.feature.onboarding.storage.OnboardingPreferences
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** A [ResolveStepsUseCase] factory for [onboardingModule]. */
class ResolveStepsUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // IsScreenNeededUseCase is itself resolved through Koin, so it needs its own definition
        // visible from this scope, or get throws before the use case is built.
        return ResolveStepsUseCase(
            scope.get<AbTestConfig>(),
            scope.get<OnboardingPreferences>(),
            scope.get<IsScreenNeededUseCase>(),
        )
    }
}

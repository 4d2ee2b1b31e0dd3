/*
 * Builds a SaveHomeLocationUseCase around the home location engine fetched from the Koin scope.
 */
package com.draviria.android.feature.onboarding.di

import com.draviria.android.feature.account.api.domain.IHomeLocationEngine
import com.draviria.android.feature.onboarding.domain.usecase.SaveHomeLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** A [SaveHomeLocationUseCase] factory for [onboardingModule]. */
class SaveHomeLocationUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each invoke call constructs a new use case; whether callers share one instance depends
        // on how this factory is registered.
        return SaveHomeLocationUseCase(scope.get<IHomeLocationEngine>())
    }
}

/*
 * Creates a SaveCurrencyUseCase wired to a CoroutineScope and the currency helper, both resolved
 * from the Koin scope.
 */
package com.draviria.android.feature.onboarding.di

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.onboarding.domain.usecase.SaveCurrencyUseCase
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** A [SaveCurrencyUseCase] factory for [onboardingModule]. */
class SaveCurrencyUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The CoroutineScope is looked up by type, so the use case receives whichever
        // CoroutineScope definition this Koin scope resolves.
        return SaveCurrencyUseCase(
            scope.get<CoroutineScope>(),
            scope.get<ICurrencyHelper>(),
        )
    }
}

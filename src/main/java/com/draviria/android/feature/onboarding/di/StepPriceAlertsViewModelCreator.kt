/*
 * Builds a StepPriceAlertsViewModel as a factory function that Koin calls with a scope and
 * parameters.
 */
package com.draviria.android.feature.onboarding.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.onboarding.ui.pricealerts.StepPriceAlertsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StepPriceAlertsViewModelCreator : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Each argument is resolved from the scope by the type its constructor slot expects; the
        // parameters go unused.
        return StepPriceAlertsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}

/*
 * Builds a StepSearchViewModel as a (Scope, ParametersHolder) factory function for Koin.
 */
package com.draviria.android.feature.onboarding.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.onboarding.ui.search.StepSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StepSearchViewModelCreator : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // All three dependencies come from scope.get(), typed by constructor slot; call-site
        // parameters are never read.
        return StepSearchViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}

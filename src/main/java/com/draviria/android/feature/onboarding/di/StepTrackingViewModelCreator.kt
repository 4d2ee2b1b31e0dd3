/*
 * Builds a StepTrackingViewModel as a factory function that Koin calls with a scope and
 * parameters.
 */
package com.draviria.android.feature.onboarding.di

import androidx.lifecycle.ViewModel
import com.draviria.android.feature.onboarding.ui.trackingconsent.StepTrackingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StepTrackingViewModelCreator : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Four dependencies are resolved from the scope by constructor type, so each must have a
        // definition there.
        return StepTrackingViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}

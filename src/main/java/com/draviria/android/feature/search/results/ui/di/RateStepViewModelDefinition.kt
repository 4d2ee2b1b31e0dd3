/*
 * Builds the feedback rating step view model, handing it the TravelResultsEventTracker resolved
 * from the Koin scope.
 */
package com.draviria.android.feature.search.results.ui.di

import androidx.lifecycle.ViewModel

import com.draviria.android.feature.search.results.ui.feedback.RateStepViewModel
import com.draviria.android.feature.search.results.ui.tracking.TravelResultsEventTracker

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin view model definition for the feedback rating step.
class RateStepViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
  /**
   * Uses the same tracker type as the e-mail step and disclaimer definitions; params are ignored.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ViewModel =
    RateStepViewModel(
        scope.get<TravelResultsEventTracker>()
    )
}

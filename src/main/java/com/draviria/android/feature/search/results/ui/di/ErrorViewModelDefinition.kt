/*
 * Creates the results error view model, whose only dependency is the NoResultsEventTracker taken
 * from the Koin scope.
 */
package com.draviria.android.feature.search.results.ui.di

import androidx.lifecycle.ViewModel

import com.draviria.android.feature.search.results.ui.noresults.NoResultsEventTracker
import com.draviria.android.feature.search.results.ui.viewmodel.ErrorViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin view model definition for the results error screen.
class ErrorViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
  /**
   * Returns a fresh instance on every invocation; the params holder is ignored.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ViewModel =
    ErrorViewModel(
        scope.get<NoResultsEventTracker>()
    )
}

/*
 * Builds the scarcity legal disclaimer view model from the scope's SavedStateHandle and
 * TravelResultsEventTracker, ignoring the params holder.
 */
package com.draviria.android.feature.search.results.ui.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.draviria.android.feature.search.results.ui.tracking.TravelResultsEventTracker
import com.draviria.android.feature.search.results.ui.viewmodel.ScarcityLegalDisclaimerViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin view model definition for the scarcity legal disclaimer.
class ScarcityLegalDisclaimerViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
  /**
   * Saved state goes first and the tracker second, matching the constructor; both must be
   * resolvable from the same scope.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ViewModel =
    ScarcityLegalDisclaimerViewModel(
        scope.get<SavedStateHandle>(),
        scope.get<TravelResultsEventTracker>()
    )
}

/*
 * Wires the main results view model by resolving seven collaborators from the Koin scope:
 * coroutine dispatchers, network helper, travel-params normalizer and engine, passengers/bags data
 * source, results state engine and saved state. A separate definition in this package creates the
 * PassengersBagsDataSource from the same ITravelParamsEngine type.
 */
package com.draviria.android.feature.search.results.ui.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.draviria.android.feature.search.results.ui.viewmodel.MainResultsViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.PassengersBagsDataSource
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.search.travelparams.api.ITravelParamsNormalizer
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.utils.coroutines.Dispatchers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin view model definition for the main results screen.
class MainResultsViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
  /**
   * Arguments are positional and must match MainResultsViewModel's constructor order; the params
   * holder is unused.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ViewModel =
    MainResultsViewModel(
        scope.get<Dispatchers>(),
        scope.get<NetworkHelper>(),
        scope.get<ITravelParamsNormalizer>(),
        scope.get<PassengersBagsDataSource>(),
        scope.get<ResultsStateEngine>(),
        scope.get<SavedStateHandle>(),
        scope.get<ITravelParamsEngine>()
    )
}

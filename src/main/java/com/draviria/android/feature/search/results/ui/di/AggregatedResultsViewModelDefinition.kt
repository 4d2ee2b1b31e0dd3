/*
 * Builds the aggregated results view model for Koin. The arguments and the results state engine
 * come from parameters passed at injection time, and every other dependency is resolved from the
 * scope.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.viewmodel.AggregatedResultsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AggregatedResultsViewModelDefinition : (Scope, ParametersHolder) -> AggregatedResultsViewModel {
    /**
     * The requester must pass both the arguments and the results state engine as parameters, or
     * this definition cannot complete.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AggregatedResultsViewModel(
        arguments = params.get(),
        dispatchers = scope.get(),
        eventTracker = scope.get(),
        networkHelper = scope.get(),
        resultsStateEngine = params.get(),
        state = scope.get()
    )
}

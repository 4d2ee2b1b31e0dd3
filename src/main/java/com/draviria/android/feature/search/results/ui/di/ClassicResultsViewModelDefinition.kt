/*
 * Constructs the classic results view model. Only the arguments and the results state engine must
 * be handed in as injection parameters, while every other dependency, including abTestConfig and
 * the sector lock tooltip repository, is looked up in the Koin scope.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClassicResultsViewModelDefinition : (Scope, ParametersHolder) -> ClassicResultsViewModel {
    /**
     * Named arguments tie each value to its constructor parameter, so reordering this list does
     * not change which value is passed where.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ClassicResultsViewModel(
        arguments = params.get(),
        abTestConfig = scope.get(),
        dispatchers = scope.get(),
        eventTracker = scope.get(),
        networkHelper = scope.get(),
        resultsStateEngine = params.get(),
        resultsVisualFactory = scope.get(),
        searchCommonPropertiesStore = scope.get(),
        sectorLockTooltipRepository = scope.get(),
        state = scope.get(),
        travelParamsEngine = scope.get()
    )
}

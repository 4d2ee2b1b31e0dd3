package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get() resolves its argument by the parameter's type from the scope, and the
 * ParametersHolder is ignored here.
 */
internal val resultsStateEngineDefinition: Scope.(ParametersHolder) -> ResultsStateEngine = {
    ResultsStateEngine(
        dispatchers = get(),
        resultsEventTracker = get(),
        preloadingResultsEngine = get(),
        searchTagFactory = get()
    )
}

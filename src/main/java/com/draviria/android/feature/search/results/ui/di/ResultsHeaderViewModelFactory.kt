/*
 * Builds a ResultsHeaderViewModel for Koin. Five collaborators are resolved from the requesting
 * scope, and the ResultsStateEngine is taken from the parameters supplied at resolution. A caller
 * that leaves out that engine gets a DefinitionParameterException, and a missing scope binding
 * makes get throw.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.tracking.ResultsHeaderEventTracker
import com.draviria.android.feature.search.results.ui.viewmodel.PassengersBagsDataSource
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsHeaderViewModel
import com.draviria.android.feature.search.results.ui.viewmodel.ResultsStateEngine
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.utils.coroutines.Dispatchers

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * The Scope receiver lets get() resolve from the requesting scope, and `it` holds the parameters
 * passed with the request. The property is internal so module code elsewhere in this module can
 * use it.
 */
internal val ResultsHeaderViewModelFactory: Scope.(ParametersHolder) -> ResultsHeaderViewModel = factory@{
    val abTestConfig: AbTestConfig = get()
    val dispatchers: Dispatchers = get()
    val passengerBagsDataSource: PassengersBagsDataSource = get()
    val resultsEventTracker: ResultsHeaderEventTracker = get()
    // The engine is looked up by type among the passed parameters only. When it is absent, the
    // exception names the engine's full class name.
    val resultsStateEngine: ResultsStateEngine = it.getOrNull(ResultsStateEngine::class)
        ?: throw DefinitionParameterException("No value found for type '${ResultsStateEngine::class.getFullName()}'")
    val travelParamsEngine: ITravelParamsEngine = get()
    // Arguments are positional, so reordering either this list or the constructor's parameters can
    // silently mismatch same-typed values or break compilation.
    return@factory ResultsHeaderViewModel(
        abTestConfig,
        dispatchers,
        passengerBagsDataSource,
        resultsEventTracker,
        resultsStateEngine,
        travelParamsEngine
    )
}

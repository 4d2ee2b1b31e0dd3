/*
 * Supplies a PassengersBagsDataSource built around the scope's ITravelParamsEngine, with the
 * result returned as Any.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.viewmodel.PassengersBagsDataSource
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition for the passengers/bags data source.
class PassengersBagsDataSourceDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * The MainResultsViewModel definition resolves this data source type next to the same engine
     * type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        PassengersBagsDataSource(scope.get<ITravelParamsEngine>())
}

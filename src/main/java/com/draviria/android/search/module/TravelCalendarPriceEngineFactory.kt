package com.draviria.android.search.module

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.search.calendar.engine.TravelCalendarPriceEngine
import com.draviria.android.search.network.GraphQLErrorFactory
import com.draviria.android.search.travelform.engine.TravelEngine
import com.draviria.android.search.travelform.network.request.TravelRequestsFactory

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/***************************************
 * Factory method for the TravelCalendarPriceEngine.
 */

internal object TravelCalendarPriceEngineFactory : (Scope, DefinitionParameters) -> TravelCalendarPriceEngine {

    /**
     * Assembles a TravelCalendarPriceEngine from five dependencies resolved in the scope. These
     * are the dispatchers, the currency helper, the travel engine, the GraphQL error factory and
     * the travel requests factory. Definition parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TravelCalendarPriceEngine {
        // The five arguments must stay in the constructor's positional order. Each is resolved on
        // every invocation, and a type with no definition makes get throw.
        return TravelCalendarPriceEngine(
            scope.get<Dispatchers>(),
            scope.get<ICurrencyHelper>(),
            scope.get<TravelEngine>(),
            scope.get<GraphQLErrorFactory>(),
            scope.get<TravelRequestsFactory>()
        )
    }
}

/*
 * Builds a SearchRequestFactory from the ItinerariesRequestFactory resolved in the Koin scope, the
 * same dependency type MultiCityResultsEngineDefinition also resolves.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesRequestFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchRequestFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchRequestDefinition : Function2<Scope, ParametersHolder, SearchRequestFactory> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchRequestFactory {
        // Whether both consumers receive one shared instance depends on how
        // ItinerariesRequestFactory is registered.
        return SearchRequestFactory(
            scope.get<ItinerariesRequestFactory>()
        )
    }
}

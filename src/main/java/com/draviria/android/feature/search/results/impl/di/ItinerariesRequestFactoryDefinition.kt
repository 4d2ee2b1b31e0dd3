/*
 * Builds an ItinerariesRequestFactory for Koin by looking up its seven collaborators in the given
 * scope and passing them to the constructor by name. The class is a Function2<Scope,
 * ParametersHolder, Any>, the same shape as a Koin definition lambda with a Scope receiver, so it
 * can be handed to a module wherever a definition is expected.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesFilterInputFactory
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesOptionsInputFactory
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesRequestFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchMultiCityInputFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchNomadInputFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchOneWayInputFactory
import com.draviria.android.feature.search.results.impl.network.factory.SearchReturnInputFactory
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ItinerariesRequestFactoryDefinition : Function2<Scope, ParametersHolder, Any> {

    /**
     * Each call builds a new factory. The arguments are resolved in the order written, so if one
     * type has no definition in the scope, Koin throws at that lookup and the later ones are never
     * reached.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ItinerariesRequestFactory(
        abTestConfig = scope.get<AbTestConfig>(),
        itinerariesFilterInputFactory = scope.get<ItinerariesFilterInputFactory>(),
        itinerariesOptionsInputFactory = scope.get<ItinerariesOptionsInputFactory>(),
        searchMultiCityInputFactory = scope.get<SearchMultiCityInputFactory>(),
        searchNomadInputFactory = scope.get<SearchNomadInputFactory>(),
        searchOneWayInputFactory = scope.get<SearchOneWayInputFactory>(),
        searchReturnInputFactory = scope.get<SearchReturnInputFactory>(),
    )
}

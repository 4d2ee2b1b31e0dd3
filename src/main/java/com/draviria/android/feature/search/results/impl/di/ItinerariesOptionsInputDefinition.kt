/*
 * Koin definition object that resolves an ItinerariesOptionsInputFactory from the scope it is
 * invoked with and returns an ItinerariesOptionsInputDefaultFactory wrapping it.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesOptionsInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesOptionsInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ItinerariesOptionsInputDefinition :
    Function2<Scope, ParametersHolder, ItinerariesOptionsInputDefaultFactory> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ItinerariesOptionsInputDefaultFactory {
        // Nothing is cached here; whether the result is shared or rebuilt depends on how this
        // definition is registered with Koin.
        return ItinerariesOptionsInputDefaultFactory(scope.get<ItinerariesOptionsInputFactory>())
    }
}

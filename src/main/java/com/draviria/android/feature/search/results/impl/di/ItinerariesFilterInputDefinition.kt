/*
 * Wraps the ItinerariesFilterInputFactory found in the Koin scope in an
 * ItinerariesFilterInputDefaultFactory, producing it whenever Koin calls invoke with a scope and
 * parameters.
 */
package com.draviria.android.feature.search.results.impl.di

import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesFilterInputDefaultFactory
import com.draviria.android.feature.search.results.impl.network.factory.ItinerariesFilterInputFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ItinerariesFilterInputDefinition :
    Function2<Scope, ParametersHolder, ItinerariesFilterInputDefaultFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ItinerariesFilterInputDefaultFactory {
        // Resolution happens at invoke time rather than when this object is created, so the
        // dependency only has to exist once this factory is requested.
        return ItinerariesFilterInputDefaultFactory(scope.get<ItinerariesFilterInputFactory>())
    }
}

/*
 * Builds an ExploreAirportPlaceFactory whose only dependency, the PlacesCache, is fetched from the
 * resolving Koin scope; no runtime parameters are consumed, so callers can request it without
 * supplying any.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.model.ui.factory.ExploreAirportPlaceFactory
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ExploreAirportPlaceFactoryDefinition : Function2<Scope, DefinitionParameters, ExploreAirportPlaceFactory> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ExploreAirportPlaceFactory = ExploreAirportPlaceFactory(scope.get<PlacesCache>())
}

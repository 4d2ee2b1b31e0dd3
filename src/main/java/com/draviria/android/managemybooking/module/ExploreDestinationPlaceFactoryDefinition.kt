/*
 * Produces an ExploreDestinationPlaceFactory backed by the PlacesCache bound in the resolving
 * scope, mirroring the airport-place definition; runtime parameters are ignored and each call
 * constructs a new factory.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.managemybooking.model.ui.factory.ExploreDestinationPlaceFactory
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ExploreDestinationPlaceFactoryDefinition : Function2<Scope, DefinitionParameters, ExploreDestinationPlaceFactory> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ExploreDestinationPlaceFactory = ExploreDestinationPlaceFactory(scope.get<PlacesCache>())
}

/*
 * Supplies Koin with a NomadTripFactory built on the shared PlacesCache from the scope, ignoring
 * any definition parameters.
 */
package com.draviria.android.search.module

import com.draviria.android.search.travelform.model.NomadTripFactory
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object NomadTripFactoryProvider : Function2<Scope, DefinitionParameters, NomadTripFactory> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): NomadTripFactory =
        NomadTripFactory(scope.get<PlacesCache>())
}

/*
 * Builds a NomadBannerFactory for Koin from the shared PlacesCache and a NomadTripFactory, both
 * resolved from the invoking scope. The definition parameters are ignored.
 */
package com.draviria.android.search.module

import com.draviria.android.search.travelform.model.NomadTripFactory
import com.draviria.android.search.travelresults.banner.model.NomadBannerFactory
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object NomadBannerFactoryDefinition : Function2<Scope, DefinitionParameters, NomadBannerFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): NomadBannerFactory {
        // The cache goes first and the trip factory second, matching the constructor's positional
        // order.
        return NomadBannerFactory(
                scope.get<PlacesCache>(),
                scope.get<NomadTripFactory>()
        )
    }
}

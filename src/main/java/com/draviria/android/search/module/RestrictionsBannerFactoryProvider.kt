/*
 * Builds a RestrictionsBannerFactory from the A/B test config and the shared PlacesCache, both
 * resolved from the Koin scope.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.search.travelresults.banner.model.RestrictionsBannerFactory
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object RestrictionsBannerFactoryProvider : Function2<Scope, DefinitionParameters, RestrictionsBannerFactory> {
    /**
     * The arguments follow constructor order, config first and cache second, and the definition
     * parameters are unused.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): RestrictionsBannerFactory =
        RestrictionsBannerFactory(scope.get<AbTestConfig>(), scope.get<PlacesCache>())
}

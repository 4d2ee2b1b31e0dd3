/*
 * Assembles a TravelItineraryFactory from six scope-resolved collaborators: units helper, loyalty
 * wallet engine, airline and place caches, A/B test config and a RestrictionsFactory.
 */
package com.draviria.android.search.module

import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine
import com.draviria.android.search.travelresults.model.TravelItineraryFactory
import com.draviria.android.search.travelresults.restrictions.model.RestrictionsFactory
import com.evtevia.skypicker.cache.AirlinesCache
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelItineraryFactoryProvider : Function2<Scope, DefinitionParameters, TravelItineraryFactory> {

    /**
     * The lookups run in constructor order each time invoke is called, and the RestrictionsFactory
     * comes from the scope rather than being created here, so a definition such as
     * RestrictionsFactoryProvider's must be registered before this resolves.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): TravelItineraryFactory =
        TravelItineraryFactory(scope.get<UnitsHelper>(), scope.get<LoyaltyWalletEngine>(), scope.get<AirlinesCache>(), scope.get<PlacesCache>(), scope.get<AbTestConfig>(), scope.get<RestrictionsFactory>())
}

/*
 * Supplies a Koin definition that builds the initial-departure place strategy by resolving its
 * four collaborators from the current scope.
 */
package com.draviria.android.search.module

import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacesStrategyAbstractFactory
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SimplePlacesInitialDepartureDefinition : Function2<Scope, DefinitionParameters, SimplePlacesStrategyAbstractFactory.SimplePlacesStrategyInitialDeparture> {

    /**
     * The definition parameters are never read; each constructor argument comes from scope.get, so
     * the build fails if any of the four types is not registered, and the argument order must
     * match the constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        SimplePlacesStrategyAbstractFactory.SimplePlacesStrategyInitialDeparture(
            scope.get<PreferencesHelper>(),
            scope.get<LocationHelper>(),
            scope.get<PlacesCache>(),
            scope.get<AccountEngine>()
        )
}

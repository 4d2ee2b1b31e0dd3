/*
 * Koin definition that builds a TravelTipBannerVisualFactory from resources, the places cache and
 * the currency, device and units helpers, each resolved by type from the scope.
 */
package com.draviria.android.search.module

import com.draviria.android.search.travelresults.banner.viewmodel.TravelTipBannerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelTipBannerVisualFactoryDefinition : Function2<Scope, DefinitionParameters, TravelTipBannerVisualFactory> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = TravelTipBannerVisualFactory(
        resources = scope.get(),
        placesCache = scope.get(),
        currencyHelper = scope.get(),
        deviceHelper = scope.get(),
        unitsHelper = scope.get()
    )
}

/*
 * Koin definition that builds a TravelResultsBannerVisualFactory from seven factories resolved
 * from the scope: the add-bags, car-rental, fly-to campaign, nomad and travel-tip banner
 * factories, plus the restrictions and travel-results visual factories.
 */
package com.draviria.android.search.module

import com.draviria.android.search.travelresults.banner.viewmodel.TravelResultsBannerVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelResultsBannerVisualFactoryDefinition : Function2<Scope, DefinitionParameters, TravelResultsBannerVisualFactory> {
    /**
     * TravelResultsVisualFactoryDefinition and TravelTipBannerVisualFactoryDefinition construct
     * two of these argument types.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = TravelResultsBannerVisualFactory(
        addBagsBannerVisualFactory = scope.get(),
        carRentalBannerVisualFactory = scope.get(),
        flyToCampaignVisualFactory = scope.get(),
        nomadBannerVisualFactory = scope.get(),
        travelTipBannerVisualFactory = scope.get(),
        restrictionsVisualFactory = scope.get(),
        travelResultsVisualFactory = scope.get())
}

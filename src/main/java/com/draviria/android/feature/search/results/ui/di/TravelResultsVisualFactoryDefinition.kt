/*
 * Builds a TravelResultsVisualFactory from five scope lookups. Its directionDataVisualFactory is
 * the type built by directionDataVisualFactoryDefinition, which itself requests abTestConfig and
 * resources too.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.visual.factory.TravelResultsVisualFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val travelResultsVisualFactoryDefinition: Scope.(ParametersHolder) -> TravelResultsVisualFactory = {
    TravelResultsVisualFactory(
        abTestConfig = get(),
        blacklistedCarriersEngine = get(),
        directionDataVisualFactory = get(),
        resources = get(),
        currencyHelper = get()
    )
}

/*
 * Koin definition that builds a TravelResultsVisualFactory from resources, the device, currency
 * and units helpers, the places cache and the feature config, each resolved from the scope by its
 * type.
 */
package com.draviria.android.search.module

import com.draviria.android.search.travelresults.viewmodel.TravelResultsVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TravelResultsVisualFactoryDefinition : Function2<Scope, DefinitionParameters, TravelResultsVisualFactory> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters) = TravelResultsVisualFactory(
            resources = scope.get(),
            deviceHelper = scope.get(),
            currencyHelper = scope.get(),
            unitsHelper = scope.get(),
            placesCache = scope.get(),
            featureConfig = scope.get())
}

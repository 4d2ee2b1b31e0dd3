/*
 * Koin definition that builds an ItinerarySummaryVisualFactory from resources, a units helper and
 * a places cache, all resolved from the calling scope.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.model.ui.steps.traveldetails.factory.ItinerarySummaryVisualFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ItinerarySummaryVisualFactoryDefinition : (Scope, DefinitionParameters) -> ItinerarySummaryVisualFactory {

    /**
     * Each of the three dependencies must be defined in the scope, or this invocation fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ItinerarySummaryVisualFactory = ItinerarySummaryVisualFactory(
        resources = scope.get(),
        unitsHelper = scope.get(),
        placesCache = scope.get()
    )
}

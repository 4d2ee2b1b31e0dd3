/*
 * Wires a DestinationVisualFactory for Koin from the lounge engine, places cache and units helper
 * found in the requesting scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.engine.LoungeEngine
import com.draviria.android.managemybooking.model.ui.factory.DestinationVisualFactory
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DestinationVisualFactoryDefinition : Function2<Scope, DefinitionParameters, DestinationVisualFactory> {
    /**
     * Dependencies are passed positionally as engine, cache, then units helper; resolution
     * parameters are not read.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): DestinationVisualFactory = DestinationVisualFactory(scope.get<LoungeEngine>(), scope.get<PlacesCache>(), scope.get<UnitsHelper>())
}

/*
 * Supplies a HotelEngine to Koin with no dependencies or parameters, making a fresh instance on
 * each call.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.search.hotel.engine.HotelEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object HotelEngineDefinition : (Scope, DefinitionParameters) -> HotelEngine {
    override fun invoke(scope: Scope, it: DefinitionParameters) = HotelEngine()
}

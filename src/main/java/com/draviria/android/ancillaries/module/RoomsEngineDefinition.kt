/*
 * Supplies a RoomsEngine to Koin with no dependencies or parameters, making a fresh instance on
 * each call.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.search.rooms.engine.RoomsEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object RoomsEngineDefinition : (Scope, DefinitionParameters) -> RoomsEngine {
    override fun invoke(scope: Scope, it: DefinitionParameters) = RoomsEngine()
}

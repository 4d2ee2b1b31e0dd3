/*
 * Koin definition that builds a CheckFlightsEngine whose only dependency is the Dispatchers
 * wrapper fetched from the scope; the definition parameters are never read.
 */
package com.draviria.android.booking.module

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.booking.engine.CheckFlightsEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckFlightsEngineDefinition : (Scope, DefinitionParameters) -> CheckFlightsEngine {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CheckFlightsEngine(
        scope.get<Dispatchers>()
    )
}

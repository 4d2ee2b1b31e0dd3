/*
 * Koin definition that builds a StepsEngine whose step order is supplied lazily.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.model.logic.steps.order.StepsOrder
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object StepsEngineDefinition : (Scope, DefinitionParameters) -> StepsEngine {

    /**
     * StepsOrder is handed over as a lambda, so the scope lookup happens only when StepsEngine
     * invokes it and repeats on every invocation.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = StepsEngine {
        scope.get<StepsOrder>()
    }
}

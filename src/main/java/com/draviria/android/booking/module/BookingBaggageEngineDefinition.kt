/*
 * Koin definition that wraps the scope's BaggageEngine in a BookingBaggageEngine. Definition
 * parameters are unused, so resolving it needs only a BaggageEngine registered in the scope.
 */
package com.draviria.android.booking.module

import com.draviria.android.baggage.engine.BaggageEngine
import com.draviria.android.booking.engine.BookingBaggageEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BookingBaggageEngineDefinition : (Scope, DefinitionParameters) -> BookingBaggageEngine {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BookingBaggageEngine {
        return BookingBaggageEngine(
            scope.get<BaggageEngine>()
        )
    }
}

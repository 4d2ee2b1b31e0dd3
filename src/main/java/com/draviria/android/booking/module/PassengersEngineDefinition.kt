/*
 * Koin definition that builds a PassengersEngine on top of the BookingBaggageEngine from the
 * scope; the parameters passed at resolution are not used.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.engine.BookingBaggageEngine
import com.draviria.android.booking.engine.PassengersEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PassengersEngineDefinition : (Scope, DefinitionParameters) -> PassengersEngine {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PassengersEngine(
        scope.get<BookingBaggageEngine>()
    )
}

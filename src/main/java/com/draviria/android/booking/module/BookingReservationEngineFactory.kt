/*
 * Koin factory function that returns a new BookingReservationEngine on each call; it needs nothing
 * from the scope and ignores the definition parameters.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.engine.BookingReservationEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * <p>[BookingReservationEngine] creation factory</p>
 */
internal object BookingReservationEngineFactory : (Scope, DefinitionParameters) -> BookingReservationEngine {

    override fun invoke(scope: Scope, params: DefinitionParameters): BookingReservationEngine = BookingReservationEngine()
}

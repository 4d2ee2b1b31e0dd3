/*
 * Supplies a lazy root-scope lookup of BookingReservationEngine; reaching rootScope through
 * scopeRegistry is why the KoinInternalApi opt-in is declared.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.base

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.booking.engine.BookingReservationEngine
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [BookingReservationEngine] from the Koin root scope
 */
object BookingReservationEngineProvider {
    /**
     * Every call of the returned function repeats the lookup; passing null parameters means no
     * definition parameters are given to the engine's definition.
     */
    operator fun invoke(component: KoinComponent, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?) = {
        with(component) { getKoin().scopeRegistry.rootScope.get<BookingReservationEngine>(qualifier, parameters) }
    }
}

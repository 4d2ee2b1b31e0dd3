/*
 * Provides a BookingBaggageEngine on demand: invoking this function object resolves the engine
 * from the Koin root scope, passing along the qualifier and parameters held since construction.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.booking.engine.BookingBaggageEngine
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BookingBaggageEngineInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BookingBaggageEngine {

    override fun invoke(): BookingBaggageEngine {
        // Reaching scopeRegistry directly needs the file-level opt-in; the lookup throws through
        // Koin if no matching definition exists.
        return component.getKoin().scopeRegistry.rootScope
            .get(BookingBaggageEngine::class, qualifier, parameters)
    }
}

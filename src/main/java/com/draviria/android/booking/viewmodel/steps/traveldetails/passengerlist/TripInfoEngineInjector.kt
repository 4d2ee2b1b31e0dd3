/*
 * Turns the lookup of a TripInfoEngine into a zero-argument function that resolves the engine from
 * the Koin root scope with the qualifier and parameters captured on construction.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.booking.engine.TripInfoEngine
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TripInfoEngineInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> TripInfoEngine {

    override fun invoke(): TripInfoEngine {
        // Reaching scopeRegistry needs the file-level opt-in; every invocation repeats the lookup
        // rather than reusing an earlier result.
        return component.getKoin().scopeRegistry.rootScope
            .get(TripInfoEngine::class, qualifier, parameters)
    }
}

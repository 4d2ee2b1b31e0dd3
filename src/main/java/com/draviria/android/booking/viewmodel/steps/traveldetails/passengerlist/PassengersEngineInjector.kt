/*
 * Provides a PassengersEngine on demand: invoking this function object queries the Koin root scope
 * using the qualifier and parameter definition fixed at construction.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.booking.engine.PassengersEngine
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PassengersEngineInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PassengersEngine {

    override fun invoke(): PassengersEngine {
        // Every call resolves again; a null parameters value passes no parameters, and repeated
        // instances depend on the Koin definition.
        return component.getKoin().scopeRegistry.rootScope
            .get(PassengersEngine::class, qualifier, parameters)
    }
}

/*
 * Wraps the lookup of a PassengerFactory in a no-argument function, resolving the factory from the
 * Koin root scope when invoked, with the qualifier and parameters held since construction.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.booking.model.bookflight.PassengerFactory
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PassengerFactoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PassengerFactory {

    override fun invoke(): PassengerFactory {
        // Goes directly to the root scope via scopeRegistry, which the opt-in permits, and throws
        // through Koin when no definition matches.
        return component.getKoin().scopeRegistry.rootScope
            .get(PassengerFactory::class, qualifier, parameters)
    }
}

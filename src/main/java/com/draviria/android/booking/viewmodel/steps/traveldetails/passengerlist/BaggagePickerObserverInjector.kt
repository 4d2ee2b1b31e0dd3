/*
 * Wraps the lookup of a BaggagePickerObserver in a function object, so the observer comes from the
 * Koin root scope only when invoked, with the qualifier and parameters supplied at construction.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.baggage.connector.BaggagePickerObserver
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BaggagePickerObserverInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BaggagePickerObserver {

    override fun invoke(): BaggagePickerObserver {
        // Nothing is cached here: each invocation repeats the lookup, and the Koin definition
        // decides whether the same observer is returned.
        return component.getKoin().scopeRegistry.rootScope
            .get(BaggagePickerObserver::class, qualifier, parameters)
    }
}

/*
 * Hands out a BookingEventTracker through a no-argument function that queries the Koin root scope
 * on each invocation, using the qualifier and parameter definition fixed in the constructor.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.booking.tracking.BookingEventTracker
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BookingEventTrackerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BookingEventTracker {

    override fun invoke(): BookingEventTracker {
        // The root scope is used even if the component has its own scope, so a tracker defined
        // only elsewhere is not found here.
        return component.getKoin().scopeRegistry.rootScope
            .get(BookingEventTracker::class, qualifier, parameters)
    }
}

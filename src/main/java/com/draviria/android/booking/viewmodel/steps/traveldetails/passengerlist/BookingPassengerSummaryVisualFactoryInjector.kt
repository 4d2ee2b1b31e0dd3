/*
 * Delays obtaining a BookingPassengerSummaryVisualFactory until the function is invoked, resolving
 * it from the Koin root scope together with the qualifier and parameters that were passed in at
 * construction time.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.booking.model.booking.ui.BookingPassengerSummaryVisualFactory
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BookingPassengerSummaryVisualFactoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BookingPassengerSummaryVisualFactory {

    override fun invoke(): BookingPassengerSummaryVisualFactory {
        // Each invocation resolves anew; a null qualifier picks the unqualified definition and
        // null parameters pass none, and a missing definition makes Koin throw.
        return component.getKoin().scopeRegistry.rootScope
            .get(BookingPassengerSummaryVisualFactory::class, qualifier, parameters)
    }
}

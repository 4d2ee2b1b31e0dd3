/*
 * Turns the lookup of a BookingValidator into a function object that resolves the validator from
 * the Koin root scope with the qualifier and parameters captured on construction.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import org.koin.core.annotation.KoinInternalApi
import com.draviria.android.booking.model.logic.BookingValidator
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BookingValidatorInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BookingValidator {

    override fun invoke(): BookingValidator {
        // No caching happens here, so whether repeated calls share one validator depends on how
        // Koin defines it.
        return component.getKoin().scopeRegistry.rootScope
            .get(BookingValidator::class, qualifier, parameters)
    }
}

/*
 * Records the credit amount applied; the currency is nullable, so the amount may arrive without a
 * unit.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingPaymentWithCreditsEnabled(
    val amount: Double,
    val currency: String?,
    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)

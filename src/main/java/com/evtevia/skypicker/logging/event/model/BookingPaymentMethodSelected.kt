/*
 * Records the chosen payment method, which must be non-null here, unlike in the failed and
 * successful events.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingPaymentMethodSelected(
    val paymentMethod: String,
    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)

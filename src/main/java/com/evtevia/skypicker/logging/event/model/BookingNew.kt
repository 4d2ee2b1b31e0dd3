package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

/**
 * Booking flow is initiated.
 */
class BookingNew(
    /**
     * Booking token of the selected flights.
     */
    val bookingToken: String?,

    /**
     * Price (in EUR).
     */
    val eurPrice: Double,

    /**
     * Formatted price of flights in the selected currency.
     */
    val formattedPrice: String?,

    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)

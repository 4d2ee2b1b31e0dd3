/*
 * Records one added seating choice, with prices held as strings, not numbers.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

data class BookingSeatingAdded(
        val flightId: String,
        val quickOption: String,
        val basePrice: String,
        val serviceFee: String
) : BaseLogEvent()

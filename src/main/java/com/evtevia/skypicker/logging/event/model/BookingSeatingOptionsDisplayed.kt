/*
 * Records which seating display modes were shown, as two non-null flags.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

data class BookingSeatingOptionsDisplayed(
        val quickOption: Boolean,
        val seatMap: Boolean
) : BaseLogEvent()

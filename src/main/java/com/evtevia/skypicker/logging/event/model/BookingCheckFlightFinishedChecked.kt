package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

/**
 * Holds four separate Boolean flags on whether flights and transfers were checked or found
 * invalid, with commonProperties passed to BaseBookingLogEvent.
 */
class BookingCheckFlightFinishedChecked(
    val flightsChecked: Boolean,
    val transfersChecked: Boolean,
    val flightsInvalid: Boolean,
    val transfersInvalid: Boolean,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)

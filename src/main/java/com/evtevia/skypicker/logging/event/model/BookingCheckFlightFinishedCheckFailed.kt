package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

/**
 * Log event with four independent Boolean flags for whether flights and transfers were checked or
 * invalid, plus commonProperties forwarded to BaseBookingLogEvent.
 */
class BookingCheckFlightFinishedCheckFailed(
    val flightsChecked: Boolean,
    val transfersChecked: Boolean,
    val flightsInvalid: Boolean,
    val transfersInvalid: Boolean,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)

/*
 * Log event holding a flight check's booking token, passenger count and bag count, plus the shared
 * booking properties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

class BookingCheckFlightRequest(
    val bookingToken: String?,
    val passengers: Int,
    val bagsCount: Int,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)

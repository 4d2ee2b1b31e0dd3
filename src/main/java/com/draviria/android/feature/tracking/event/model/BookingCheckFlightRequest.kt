/*
 * Booking event with a nullable bookingToken, a passenger count and a bags count, plus
 * commonProperties for the superclass.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent

class BookingCheckFlightRequest(
    val bookingToken: String?,
    val passengers: Int,
    val bagsCount: Int,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)

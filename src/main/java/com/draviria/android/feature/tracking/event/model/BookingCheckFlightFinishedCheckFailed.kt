/*
 * Booking event with two required flags, flightsChecked and flightsInvalid; the class sets no rule
 * relating one to the other.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent

class BookingCheckFlightFinishedCheckFailed(
    val flightsChecked: Boolean,
    val flightsInvalid: Boolean,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)

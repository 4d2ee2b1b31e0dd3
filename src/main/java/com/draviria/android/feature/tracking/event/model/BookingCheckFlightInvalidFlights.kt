/*
 * Booking event that declares nothing itself and passes commonProperties on to
 * BaseBookingLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent

class BookingCheckFlightInvalidFlights(
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)

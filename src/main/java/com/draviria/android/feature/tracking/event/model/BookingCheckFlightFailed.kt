/*
 * Booking event with no fields of its own; only commonProperties reach the BaseBookingLogEvent
 * constructor.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent

class BookingCheckFlightFailed(
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)

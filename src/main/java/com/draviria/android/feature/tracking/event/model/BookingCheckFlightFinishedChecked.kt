/*
 * Has the same two Boolean flags and constructor shape as BookingCheckFlightFinishedCheckFailed;
 * only the class type tells them apart.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent

class BookingCheckFlightFinishedChecked(
    val flightsChecked: Boolean,
    val flightsInvalid: Boolean,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)

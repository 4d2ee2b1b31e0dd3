/*
 * Log event holding a booking id plus a map of flight strings keyed by string.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

data class ManageMyBookingCheckInPageLoaded(
    val flights: Map<String, String>,
    val bookingId: Int
) : BaseLogEvent()

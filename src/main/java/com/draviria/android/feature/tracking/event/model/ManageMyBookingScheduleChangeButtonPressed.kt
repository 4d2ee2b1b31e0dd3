/*
 * Log event for a booking that carries a ManageMyBooking.Scenario value and three Long time
 * fields; as a data class, instances compare by value.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.ManageMyBooking

data class ManageMyBookingScheduleChangeButtonPressed(
    val bookingId: Int,
    val scenario: ManageMyBooking.Scenario,
    val expiration_time: Long,
    val departureTime: Long,
    val arrivalTime: Long,
) : BaseLogEvent()

/*
 * Log event with the same fields and types as ManageMyBookingScheduleChangeButtonPressed, kept as
 * a separate event class; as a data class, instances compare by value.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.ManageMyBooking

data class ManageMyBookingScheduleChangeDisplayed(
    val bookingId: Int,
    val scenario: ManageMyBooking.Scenario,
    val expiration_time: Long,
    val departureTime: Long,
    val arrivalTime: Long,
) : BaseLogEvent()

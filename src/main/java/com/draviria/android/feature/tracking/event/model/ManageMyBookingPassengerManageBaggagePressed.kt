/*
 * Log event with a booking id and an index; as a data class, instances compare by value.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

data class ManageMyBookingPassengerManageBaggagePressed(
    val bookingId: Int,
    val index: Int
) : BaseLogEvent()

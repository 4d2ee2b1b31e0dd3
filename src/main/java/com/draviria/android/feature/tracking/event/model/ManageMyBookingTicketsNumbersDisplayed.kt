/*
 * Log event with an Int booking id and a String segment id; as a plain class, instances compare by
 * identity.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class ManageMyBookingTicketsNumbersDisplayed(
    val bookingId: Int,
    val segmentId: String
) : BaseLogEvent()

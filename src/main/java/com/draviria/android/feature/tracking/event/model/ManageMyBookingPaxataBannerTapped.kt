/*
 * Log event with the same three fields as ManageMyBookingPaxataBannerDisplayed, kept as its own
 * class and compared by value.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

data class ManageMyBookingPaxataBannerTapped(
    val departureTime: Long,
    val arrivaltime: Long,
    val bookingId: Int,
) : BaseLogEvent()

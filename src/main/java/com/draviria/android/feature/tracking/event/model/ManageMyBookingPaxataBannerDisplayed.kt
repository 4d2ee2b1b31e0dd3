/*
 * Log event with two Long time fields and a booking id; as a data class, instances compare by
 * value.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

data class ManageMyBookingPaxataBannerDisplayed(
    val departureTime: Long,
    val arrivaltime: Long,
    val bookingId: Int,
) : BaseLogEvent()

/*
 * Wraps the update payload under updateUnfinishedBooking, which may be null.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUnfinishedBookingResponse(
    val updateUnfinishedBooking: UpdateUnfinishedBookingPayload?
)

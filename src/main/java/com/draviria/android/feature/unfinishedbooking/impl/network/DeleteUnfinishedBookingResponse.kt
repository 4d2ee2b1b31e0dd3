/*
 * Data payload of the delete mutation response, which delete reads as
 * data?.deleteUnfinishedBooking?.success.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteUnfinishedBookingResponse(
    val deleteUnfinishedBooking: DeleteUnfinishedBookingPayload,
)

/*
 * Holds the unfinished booking returned by an update; the field is non-null.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUnfinishedBookingPayload(
    val unfinishedBooking: UnfinishedBookingResponse
)

/*
 * Result of the delete mutation, whose success flag is required and non-nullable.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteUnfinishedBookingPayload(
    val success: Boolean,
)

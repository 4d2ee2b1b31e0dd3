/*
 * Holds a pending refund's nullable numeric id and string status.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingRefundResponse(
    val id: Int?,
    val status: String?
)

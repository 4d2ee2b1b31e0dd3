/*
 * Holder for an id that defaults to 0 and a nullable name and status.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockerResponse(
    val id: Int = 0,
    val name: String?,
    val status: String?
)

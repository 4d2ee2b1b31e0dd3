/*
 * Describes one booking as the API returns it, with @Json names mapping the snake_case keys onto
 * properties. The nested Flags holds two booleans. Every property is non-null, so its adapter
 * treats each key as required.
 */
package com.draviria.android.feature.mmb.base.api.network.response.mambo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class MamboBookingResponse(
  @Json(name = "affiliate_id")
  val affiliateId: String,
  val brand: String,
  @Json(name = "created_at")
  val createdAt: Date,
  val flags: Flags,
  val id: Int,
  val status: String
) {
  @JsonClass(generateAdapter = true)
  data class Flags(
    @Json(name = "is_passthrough")
    val isPassthrough: Boolean,
    @Json(name = "is_sandbox")
    val isSandbox: Boolean
  )
}

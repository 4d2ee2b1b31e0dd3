/*
 * Wraps a nullable list of per-passenger insurance entries; InsuranceItem maps snake_case JSON
 * keys to its three nullable properties through @Json names.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AxaInsuranceResponse(
  public val items: List<InsuranceItem>?,
) {
  @JsonClass(generateAdapter = true)
  public data class InsuranceItem(
    @Json(name = "is_active")
    public val isActive: Boolean?,
    @Json(name = "level")
    public val level: String?,
    @Json(name = "passenger_id")
    public val passengerId: Int?,
  )
}

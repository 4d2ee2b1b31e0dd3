/*
 * Holds three optional values read from a JSON object, each mapped from a snake_case key by its
 * @Json name.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentOptionsResponse(
    @Json(name = "airport_checkin_price")
    val airportCheckinPrice: Float?,
    @Json(name = "checkin_date")
    val checkinDate: Long?,
    @Json(name = "document_need")
    val documentNeed: Int?
)

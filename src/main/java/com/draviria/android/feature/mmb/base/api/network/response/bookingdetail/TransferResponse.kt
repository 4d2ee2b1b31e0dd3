/*
 * Describes one transfer of a booking. Every field may be null except vehicleImg.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferResponse(
    val atime: Long?,
    @Json(name = "atime_utc") val atimeUtc: Long?,
    val carrier: String?,
    val dst: AirportResponse?,
    val dtime: Long?,
    @Json(name = "dtime_utc") val dtimeUtc: Long?,
    val eur: Float?,
    val id: Long?,
    val index: Int?,
    val invalid: Int?,
    val logoUrl: String?,
    val src: AirportResponse?,
    val timestamp: Long?,
    val type: String?,
    @Json(name = "vehicle_img") val vehicleImg: String
)

/*
 * Holds where a leg takes place as optional strings for city, country, station, gate and terminal;
 * JSON keys name and code map to cityName and stationId.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhereResponse(
    @Json(name = "city_id") val cityId: String?,
    @Json(name = "name") val cityName: String?,
    @Json(name = "country") val countryCode: String?,
    val gate: String?,
    @Json(name = "code") val stationId: String?,
    @Json(name = "station") val stationName: String?,
    val terminal: String?
)

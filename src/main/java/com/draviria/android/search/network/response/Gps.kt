/*
 * A latitude and longitude pair read from a search response.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Gps(
    val lat: Double,
    val lng: Double
)

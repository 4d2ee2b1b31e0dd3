/*
 * Carries a bounding box parsed from JSON as four edge coordinates, for conversion into the geo
 * model.
 */
package com.brilabex.travel.sdk.places.api.model

import com.squareup.moshi.JsonClass
import com.brilabex.travel.sdk.places.model.geo.LatLng
import com.brilabex.travel.sdk.places.model.geo.LatLngBounds

@JsonClass(generateAdapter = true)
internal class ApiBoundsResponse(
    val north: Double,
    val east: Double,
    val south: Double,
    val west: Double
) {

    /**
     * The first corner pairs north with east and the second pairs south with west.
     */
    fun fromApi() = LatLngBounds(
        LatLng(north, east),
        LatLng(south, west)
    )
}

// Stands in for the renamed travel-guide SDK's com.brilabex.travel.sdk.places.model.geo.LatLng (not served here).
package com.brilabex.travel.sdk.places.model.geo

import kotlin.math.sqrt

data class LatLng(
    val lat: Double,
    val lng: Double
) {
    /**
     * Plain coordinate distance (degrees), which is what callers compare against their own
     * coordinate thresholds.
     */
    fun distanceTo(other: LatLng): Double {
        val dLat = lat - other.lat
        val dLng = lng - other.lng
        return sqrt(dLat * dLat + dLng * dLng)
    }
}

/*
 * Holds a latitude and longitude in degrees and measures the great-circle distance to another
 * point with the haversine formula, treating the Earth as a sphere.
 */
package com.draviria.android.shared.base.domain.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

@JsonClass(generateAdapter = true)
data class GeoPoint(
    val latitude: Double,
    val longitude: Double
) : Serializable {
    /**
     * Fast Distance Calculator
     */
    fun fastDistanceTo(other: GeoPoint): Double {
        // Degree differences become radians, and their halves feed the squared sines below.
        val dLat = Math.toRadians(latitude - other.latitude)
        val dLon = Math.toRadians(longitude - other.longitude)

        val a =
            sin(dLat * 0.5) * sin(dLat * 0.5) +
                cos(Math.toRadians(latitude)) *
                cos(Math.toRadians(other.latitude)) *
                sin(dLon * 0.5) *
                sin(dLon * 0.5)
        // c is the central angle in radians; times the radius in meters it gives the distance,
        // e.g. c = 0.001 yields about 6371 m.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return EARTH_RADIUS * c
    }

    private companion object {
        @Deprecated("Computations should use meters.")
        const val EARTH_RADIUS = 6371000.0
    }
}

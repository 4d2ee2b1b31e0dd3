/*
 * Checks whether geographic points spread beyond a radius. The center is the midpoint of the
 * points' bounding box, and each point's distance is measured with fastDistanceTo.
 */
package com.draviria.android.feature.search.travelparams.api

import com.draviria.android.shared.base.domain.model.GeoPoint

/**
 * Returns true when any point lies farther than radius from the center. An empty list returns
 * false. A single point is measured against itself.
 */
fun List<GeoPoint>.areInCenterRadius(radius: Int): Boolean = when {
        isEmpty() -> null
        size == 1 -> single()
        else -> calculateCenter()
    }?.let { center ->
        any { it.fastDistanceTo(center) > radius }
    } ?: false

private fun List<GeoPoint>.calculateCenter(): GeoPoint? {
    val latitudes = this.map { it.latitude }
    val longitudes = this.map { it.longitude }

    // The list is non-empty here, so null only comes from an empty receiver. For example,
    // latitudes 10 and 20 give a center latitude of 15.
    val minLat = latitudes.minOrNull() ?: return null
    val maxLat = latitudes.maxOrNull() ?: return null
    val minLng = longitudes.minOrNull() ?: return null
    val maxLng = longitudes.maxOrNull() ?: return null

    return GeoPoint(
        latitude = (minLat + maxLat) / 2,
        longitude = (minLng + maxLng) / 2
    )
}

package com.draviria.android.exploredestination.domain.model

import com.evtevia.skypicker.model.init.GeoPoint

/**
 * A map area by its south-west and north-east corners. The default spans no area (both corners
 * at 0,0).
 */
data class GeoBox(
    val southWest: GeoPoint = GeoPoint(),
    val northEast: GeoPoint = GeoPoint()
)

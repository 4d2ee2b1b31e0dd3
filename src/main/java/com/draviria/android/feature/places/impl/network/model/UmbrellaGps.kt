/*
 * Coordinate pair from a place response; either value may be missing.
 */
package com.draviria.android.feature.places.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UmbrellaGps(
    val lat: Double?,
    val lng: Double?
)

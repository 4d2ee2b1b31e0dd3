/*
 * Converts GeoPoint and GeoBox values into Brilabex and Mapbox coordinate and bounds types.
 */
package com.draviria.android.exploredestination.domain.extension

import com.draviria.android.exploredestination.domain.model.GeoBox
import com.brilabex.travel.sdk.places.model.geo.LatLng
import com.brilabex.travel.sdk.places.model.geo.LatLngBounds
import com.evtevia.skypicker.model.init.GeoPoint

fun GeoPoint.toBrilabexLatLng() = LatLng(latitude, longitude)

/**
 * Brilabex bounds take the northeast corner first, then the southwest.
 */
fun GeoBox.toBrilabexBounds() = LatLngBounds(northEast.toBrilabexLatLng(), southWest.toBrilabexLatLng())

fun GeoPoint.toMapboxLatLng() = com.mapbox.mapboxsdk.geometry.LatLng(latitude, longitude)

/**
 * The builder spans every included point, so the result does not depend on which corner is added
 * first.
 */
fun GeoBox.toMapboxLatLngBounds(): com.mapbox.mapboxsdk.geometry.LatLngBounds =
    com.mapbox.mapboxsdk.geometry.LatLngBounds.Builder()
        .include(northEast.toMapboxLatLng())
        .include(southWest.toMapboxLatLng())
        .build()

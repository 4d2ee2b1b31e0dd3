/*
 * Converts between Brilabex, Google Maps, Mapbox and GeoPoint coordinate types, and derives a
 * square bounding box around a point. The Brilabex toBounds goes through the Google types so it
 * can use SphericalUtil offsets.
 */
package com.draviria.android.exploredestination.domain.extension

import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import com.google.android.gms.maps.model.LatLngBounds as GoogleLatLngBounds
import com.google.maps.android.SphericalUtil.computeOffset
import com.mapbox.mapboxsdk.geometry.LatLng
import com.brilabex.travel.sdk.places.model.Category as BrilabexCategory
import com.brilabex.travel.sdk.places.model.Place as BrilabexPlace
import com.brilabex.travel.sdk.places.model.geo.LatLng as BrilabexLatLng
import com.brilabex.travel.sdk.places.model.geo.LatLngBounds as BrilabexLatLngBounds
import com.evtevia.skypicker.model.init.GeoPoint
import kotlin.math.sqrt

fun BrilabexLatLng.toMapboxLatLng() = LatLng(lat, lng)

fun BrilabexLatLng.toGeoPoint() = GeoPoint(lat, lng)

fun BrilabexLatLng.toGoogleLatLng() = GoogleLatLng(lat, lng)

fun BrilabexLatLng.toBounds(coveredRadius: Double) =
    toGoogleLatLng().toBounds(coveredRadius).toBrilabexBounds()

/**
 * A place counts as empty only when both perex and thumbnail URL are null or blank.
 */
fun BrilabexPlace.isEmpty() = (perex.isNullOrBlank() && thumbnailUrl.isNullOrBlank())

fun BrilabexPlace.isHotel() = categories.any { it == BrilabexCategory.SLEEPING }

fun GoogleLatLng.toBrilabexLatLng() = BrilabexLatLng(latitude, longitude)

fun GoogleLatLngBounds.toBrilabexBounds() =
    BrilabexLatLngBounds(northeast.toBrilabexLatLng(), southwest.toBrilabexLatLng())

fun GoogleLatLng.toBounds(coveredRadius: Double): GoogleLatLngBounds {
    // The corners lie at the half-diagonal of a square whose sides sit coveredRadius from the
    // centre. For example, 1000 m gives corners about 1414 m away at headings 225 (south-west) and
    // 45 (north-east), the order the Google bounds constructor takes.
    val distance = coveredRadius * sqrt(2.0)
    val bounds = computeOffset(this, distance, 180.0 + 45.0) to computeOffset(this, distance, 45.0)
    return GoogleLatLngBounds(bounds.first, bounds.second)
}

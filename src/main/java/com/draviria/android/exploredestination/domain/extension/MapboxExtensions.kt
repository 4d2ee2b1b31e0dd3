/*
 * Converts Mapbox coordinates and bounds back to GeoPoint and GeoBox, passing the south-west
 * corner first to GeoBox.
 */
package com.draviria.android.exploredestination.domain.extension

import com.draviria.android.exploredestination.domain.model.GeoBox
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.evtevia.skypicker.model.init.GeoPoint

fun LatLng.toGeoPoint() = GeoPoint(latitude, longitude)

fun LatLngBounds.toGeoBox() = GeoBox(southWest.toGeoPoint(), northEast.toGeoPoint())

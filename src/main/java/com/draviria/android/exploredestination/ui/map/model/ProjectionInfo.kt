/*
 * Snapshots a Mapbox map's view as visible bounds, a distance scale and zoom, and converts the
 * bounds to the places SDK's bounds type or a centre GeoPoint. from reads a live map; the defaults
 * describe an empty box at zoom 0.
 */
package com.draviria.android.exploredestination.ui.map.model

import com.draviria.android.exploredestination.domain.extension.toGeoBox
import com.draviria.android.exploredestination.domain.extension.toGeoPoint
import com.draviria.android.exploredestination.domain.extension.toMapboxLatLngBounds
import com.draviria.android.exploredestination.domain.extension.toBrilabexBounds
import com.draviria.android.exploredestination.domain.model.GeoBox
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.brilabex.travel.sdk.places.model.geo.LatLngBounds
import com.evtevia.skypicker.model.init.GeoPoint

data class ProjectionInfo(
    val visibleBounds: GeoBox = GeoBox(),
    val distancePerDp: Double = 0.0,
    val zoomLevel: Double = 0.0
) {

    companion object {
        fun from(map: MapboxMap) = map.projection.run {
            val bounds = visibleRegion.latLngBounds
            // The scale changes with latitude, so the centre latitude stands for the whole view;
            // the value is stored unchanged in distancePerDp.
            val metersPerPixel = map.projection.getMetersPerPixelAtLatitude(bounds.center.latitude)
            ProjectionInfo(
                bounds.toGeoBox(),
                metersPerPixel,
                map.cameraPosition.zoom
            )
        }
    }

    fun getBrilabexBounds(): LatLngBounds = visibleBounds.toBrilabexBounds()

    /**
     * Goes through Mapbox bounds to reuse their centre calculation.
     */
    fun getCenterPoint(): GeoPoint =
        visibleBounds.toMapboxLatLngBounds().center.toGeoPoint()
}

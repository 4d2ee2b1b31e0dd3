/*
 * Prepares Mapbox for the explore-destination screens by building street map options centred on a
 * point and by building static map image URLs. getBasicStreetMapOptions first triggers a one-time
 * SDK initialization guarded by an instance flag, so options are never created before
 * Mapbox.getInstance has been attempted. The URL builder does not initialize the SDK; it only
 * embeds the same access token constant.
 */
package com.draviria.android.exploredestination.domain.helper

import android.content.Context
import android.view.Gravity

import com.draviria.android.architecture.helper.Helper
import com.draviria.android.core.helper.Crashlytics
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMapOptions
import com.evtevia.skypicker.model.init.GeoPoint

import timber.log.Timber

class MapboxHelper(
    private val context: Context,
    private val crashlytics: Crashlytics
) : Helper() {

    /**
     * Set only after getInstance and the telemetry call both return without throwing. A failure
     * leaves it false, so the next call tries again.
     */
    private var isMapboxInitialized = false

    /**
     * When callers pass only a location, the zoom defaults to 11.0.
     */
    fun getBasicStreetMapOptions(location: LatLng, zoom: Double = 11.0): MapboxMapOptions {
        return getBasicMapOptions(location, zoom)
    }

    private fun getBasicMapOptions(location: LatLng, zoom: Double): MapboxMapOptions {
        // Runs before createFromAttributes, so the Mapbox singleton has been set up with the
        // context and token before options are built.
        initializeMapboxIfNeeded()
        return MapboxMapOptions
            .createFromAttributes(context)
            .logoGravity(Gravity.END or Gravity.TOP)
            .attributionGravity(Gravity.END or Gravity.TOP)
            .apply {
                // Tilt and rotate gestures are switched off on these options.
                tiltGesturesEnabled(false)
                rotateGesturesEnabled(false)
            }
            .camera(
                CameraPosition.Builder()
                    .target(location)
                    .zoom(zoom)
                    .build()
            )
    }

    fun initializeMapboxIfNeeded() {
        // This log runs on every call, including when Mapbox is already initialized.
        Timber.d("initializeMapbox()")
        if (isMapboxInitialized) {
            return
        }
        try {
            Mapbox.getInstance(context, MAPBOX_ACCESS_TOKEN)
            // disable Mapbox telemetry
            Mapbox.getTelemetry()?.setUserTelemetryRequestState(false)
            isMapboxInitialized = true
        } catch (e: Exception) {
            Timber.e(e, "initializeMapboxIfNeeded(): failed to initialize Mapbox")
            // The exception is logged and reported rather than rethrown. Callers therefore
            // continue, and getBasicMapOptions still returns options even if initialization
            // failed.
            crashlytics.log(e)
        }
    }

    fun getMapImageUrl(geoPoint: GeoPoint, height: Int = 150, width: Int = 600): String {
        val longitudeString = geoPoint.longitude.toString()
        val latitudeString = geoPoint.latitude.toString()
        // Coordinates go in longitude-then-latitude order, followed by a fixed zoom of 13 and a
        // bearing of 0. With the defaults the size segment reads 600x150@2x, which requests a
        // double-density image. Attribution and logo are turned off inside the image.
        return "https://api.mapbox.com/styles/v1/mapbox/streets-v11/static/" +
            "$longitudeString,$latitudeString,13,0/" +
            "${width}x$height@2x" +
            "?access_token=$MAPBOX_ACCESS_TOKEN" +
            "&attribution=false" +
            "&logo=false"
    }

    private companion object {
        const val MAPBOX_ACCESS_TOKEN = "YOUR_MAPBOX_ACCESS_TOKEN"
    }
}

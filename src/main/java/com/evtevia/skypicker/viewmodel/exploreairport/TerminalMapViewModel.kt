/*
 * Positions a Google map on one terminal once the map is ready. onMapReady reads the
 * TerminalLocation held in state and takes its centre from the midpoint of the north-east and
 * south-west bounds, or from its single latitude/longitude. It then picks a zoom and moves the
 * camera. The zoom comes from getBoundsZoomLevel, which uses latRad and zoom to find the largest
 * whole zoom at which the bounds fit the measured map size. It also asks the view for location
 * permission and switches the my-location layer on the answer.
 */
package com.evtevia.skypicker.viewmodel.exploreairport

import android.annotation.SuppressLint

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.LocationHelper
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.model.exploreairport.network.TerminalLocation
import com.evtevia.skypicker.viewmodel.base.BaseFragmentViewModel

import org.koin.core.component.inject

import timber.log.Timber

import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class TerminalMapViewModel : BaseFragmentViewModel<ITerminalMapView, TerminalMapViewModel.Arguments,
        TerminalMapViewModel.State>() {

    companion object {
        /**
         * Fixed zooms for a whole airport (ZOOM_AIRPORT) or a terminal without bounds
         * (ZOOM_TERMINAL); ZOOM_MAX caps the computed zoom.
         */
        const val ZOOM_TERMINAL = 16F
        const val ZOOM_AIRPORT = 13F
        const val ZOOM_MAX = 21

        /**
         * Pixel size of the world at zoom 0; each zoom step doubles it, which is why zoom() takes
         * a base-2 logarithm.
         */
        const val WORLD_PX_HEIGHT = 256
        const val WORLD_PX_WIDTH = 256
        const val LN2 = 0.6931471805599453
    }

    /**
     * Set only in onMapReady, before the permission subscription whose callback also uses it.
     */
    private lateinit var googleMap: GoogleMap

    private val locationHelper: LocationHelper by inject()

    @SuppressLint("MissingPermission")
    fun onMapReady(map: GoogleMap, measuredWidth: Int, measuredHeight: Int) {
        googleMap = map

        view?.let {
            // The permission request happens only while a view is bound; each emitted result turns
            // the my-location layer on or off, and the subscription is stored with this view
            // model's disposables.
            it.requestLocationPermission(locationHelper).subscribe {
                Timber.d("Location permissions granted: $it")
                googleMap.isMyLocationEnabled = it
            }.storeDisposable(this)
        }

        // A bound equal to exactly 0.0 counts as missing, and the single point and fallback zoom
        // are used instead.
        val coordinatesExist = (state.terminalLocation.neLat != 0.0
                && state.terminalLocation.swLat != 0.0
                && state.terminalLocation.neLon != 0.0
                && state.terminalLocation.swLon != 0.0)

        val centerLatitude = if (coordinatesExist) {
            (state.terminalLocation.neLat + state.terminalLocation.swLat) / 2
        } else {
            state.terminalLocation.latitude
        }

        // When neLon < swLon the box crosses the antimeridian, so 360 is added before averaging:
        // ne 170, sw -170 gives (170 - 170 + 360) / 2 = 180, not 0.
        val centerLongitude = if (coordinatesExist) {
            (state.terminalLocation.neLon + state.terminalLocation.swLon +
                    (if (state.terminalLocation.neLon < state.terminalLocation.swLon) 360 else 0)) / 2
        } else {
            state.terminalLocation.longitude
        }
        val terminalCoordinates = LatLng(centerLatitude, centerLongitude)

        // Airport locations get ZOOM_AIRPORT even when bounds exist, because that case is checked
        // first.
        val cameraZoom: Float = when {
            state.terminalLocation.isAirportLocation -> ZOOM_AIRPORT
            coordinatesExist -> getBoundsZoomLevel(LatLngBounds(
                    LatLng(state.terminalLocation.swLat, state.terminalLocation.swLon),
                    LatLng(state.terminalLocation.neLat, state.terminalLocation.neLon)),
                    measuredWidth, measuredHeight
            )
            else -> ZOOM_TERMINAL
        }

        val cameraPosition = CameraPosition.Builder()
                .target(terminalCoordinates)
                .zoom(cameraZoom)
                .build()

        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        googleMap.moveCamera(cameraUpdate)
    }

    /**
     * Highest zoom level at which the given bounds fit into a map of the given pixel size.
     */
    private fun getBoundsZoomLevel(bounds: LatLngBounds, mapWidthPx: Int, mapHeightPx: Int): Float {
        val ne = bounds.northeast
        val sw = bounds.southwest
        val latFraction = (latRad(ne.latitude) - latRad(sw.latitude)) / PI
        val lngDiff = ne.longitude - sw.longitude
        // A negative span means the box wraps past the antimeridian: ne -170, sw 170 gives -340 +
        // 360 = 20 degrees, a fraction of 20/360.
        val lngFraction = (if (lngDiff < 0) {
            lngDiff + 360
        } else {
            lngDiff
        }) / 360

        val latZoom = zoom(mapHeightPx, WORLD_PX_HEIGHT, latFraction)
        val lngZoom = zoom(mapWidthPx, WORLD_PX_WIDTH, lngFraction)

        // The smaller zoom wins so both spans fit; a zero span gives an infinite zoom, which toInt
        // turns into Int.MAX_VALUE, so it ends as ZOOM_MAX.
        return minOf(latZoom.toInt(), lngZoom.toInt(), ZOOM_MAX).toFloat()
    }

    private fun latRad(lat: Double): Double {
        // Mercator y of the latitude, clamped to [-PI, PI] before halving so that ±90 degrees,
        // where the log is infinite, stays finite; the caller divides the difference by PI to get
        // a fraction of the world height.
        val sin = sin(lat * PI / 180)
        val radX2 = ln((1 + sin) / (1 - sin)) / 2
        return max(min(radX2, PI), -PI) / 2
    }

    private fun zoom(mapPx: Int, worldPx: Int, fraction: Double): Double {
        // Largest whole z with worldPx * 2^z * fraction <= mapPx: 1024 px, a 256 px world and
        // fraction 0.25 give log2(16) = 4.
        return floor(ln(mapPx.toDouble() / worldPx / fraction) / LN2)
    }

    override fun createDefaultArguments() = Arguments()

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    open class Arguments(
            var terminalLocation: TerminalLocation = TerminalLocation()
    ) : PersistentData()

    /**
     * Takes the same TerminalLocation object as the arguments, without copying it.
     */
    class State() : Arguments() {
        constructor(arguments: Arguments) : this() {
            terminalLocation = arguments.terminalLocation
        }
    }
}

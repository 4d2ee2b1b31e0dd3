/*
 * Supplies the device's position from several sources and uses it to pick nearby places from the
 * places cache. The Android location providers are read either as a last-known snapshot or as a
 * shared live stream. A country-based fallback location comes from the locale, and an IP lookup
 * stores its result in currentLocationFromIp. Permission checks guard the provider reads, and
 * permission requests publish their outcome to areLocationPermissionsGrantedSubject. A companion
 * helper checks whether a set of travel places spreads beyond a radius around their centre.
 */
package com.draviria.android.core.helper

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.search.travelform.model.TravelPlace
import com.draviria.android.search.travelform.model.TravelPlaces
import com.draviria.android.util.Permissions
import com.draviria.android.util.threadId
import com.tbruyelle.rxpermissions2.RxPermissions
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.model.init.ApiLocation
import com.evtevia.skypicker.model.init.GeoPoint
import com.evtevia.skypicker.network.service.LocationRequestService
import com.evtevia.skypicker.realm.RPlace
import com.evtevia.skypicker.realm.RPlace.PlaceType
import com.evtevia.skypicker.utils.SimpleLocationListener
import com.evtevia.skypicker.utils.ThreadAssert
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.component.inject
import timber.log.Timber

class LocationHelper(
    private val context: Context,
    private val locationManager: LocationManager,
    private val crashlytics: Crashlytics,
    private val localesHelper: LocalesHelper,
    private val placesCache: PlacesCache
) : Helper() {

    /**
     * Receives a value only when a permission dialog actually runs; the early return for already
     * granted permissions pushes nothing here.
     */
    val areLocationPermissionsGrantedSubject = BehaviorSubject.create<Boolean>()

    /**
     * Resolved lazily through Koin on first access, selected by the service type, the NORMAL
     * timeout name and a label.
     */
    private val locationRequestService: LocationRequestService by inject(
        LabeledNamedTypeQualifier(LocationRequestService::class, Timeout.NORMAL.name, Label(""))
    )

    /**
     * Starts as an EMPTY-provider location and is replaced only by apiLocationToLocation, so
     * hasLocationFromIp stays false until getLocationFromIp has been subscribed and has succeeded.
     */
    lateinit var currentLocationFromIp: Location
        private set

    init {
        currentLocationFromIp = Location(Provider.EMPTY.value)
    }

    @SuppressLint("MissingPermission")
    fun getCurrentLocation(): Location {
        Timber.d("getCurrentLocation()")
        // Without fine or coarse permission the provider calls below would not be allowed, so an
        // EMPTY-provider location is returned instead.
        if (areLocationPermissionsGranted().not()) {
            return Location(Provider.EMPTY.value)
        }

        var location: Location? = null
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        }

        // The network fix is preferred; GPS is consulted only when the network provider is
        // disabled or has no last-known fix.
        if (location == null &&
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        ) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        }
        return location ?: Location(Provider.EMPTY.value)
    }

    fun getCurrentGeoPoint(): GeoPoint {
        val location = getCurrentLocation()
        return GeoPoint(location.latitude, location.longitude)
    }

    /**
     * publish().refCount() lets every subscriber of the returned Observable share one listener. It
     * is registered when the first subscriber arrives and removed when the last one disposes. Each
     * call builds a new chain, so separate calls do not share a listener.
     */
    fun getLocation(): Observable<Location> {
        return startRequestingLocation().publish().refCount()
    }

    @SuppressLint("MissingPermission")
    internal fun requestLocationChanges(listener: LocationListener) {
        // requestLocationUpdates without a Looper delivers callbacks on the calling thread's
        // looper, which is why this must run on the main thread.
        ThreadAssert.isOnMainThread()
        when {
            // Updates are requested at most every 1000 ms and only after a move of 1000 m. Only
            // one provider is used, network first. If neither provider is enabled nothing is
            // registered and the stream never emits.
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                1000,
                1000f,
                listener
            )
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1000,
                1000f,
                listener
            )
        }
    }

    @SuppressLint("MissingPermission")
    internal fun stopRequestingLocationChanges(listener: LocationListener) {
        locationManager.removeUpdates(listener)
    }

    /**
     * Builds a coarse, locale-derived location with infinite accuracy so it can be told apart from
     * a real fix. The country code is looked up as a country id, and that country's place is
     * preferred. The country record's own position is the fallback. If neither has a position, an
     * EMPTY-provider location results.
     */
    fun getLocationForCurrentLocale(): Location {
        val countryCode = localesHelper.getCountryCode()
        val point = getPlaceByCountryCode(countryCode)?.position
            ?: getCountryByCountryCode(localesHelper.getCountryCode())?.position
        val location: Location
        if (point != null) {
            location = Location(Provider.LOCALE.value)
            location.run {
                time = System.currentTimeMillis()
                accuracy = Float.POSITIVE_INFINITY
                latitude = point.latitude
                longitude = point.longitude
            }
        } else {
            location = Location(Provider.EMPTY.value)
        }
        return location
    }

    private fun startRequestingLocation(): Observable<Location> {
        // The emitter is exposed only through the listener, so locations come in as long as the
        // provider registration lasts.
        return Observable.create<Location> { emitter ->
            // need to cache listener so we can properly remove it when disposed
            val locationListener = object : SimpleLocationListener {
                override fun onProviderDisabled(provider: String) {
                    super.onProviderDisabled(provider)
                }

                override fun onProviderEnabled(provider: String) {
                    super.onProviderEnabled(provider)
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    super.onStatusChanged(provider, status, extras)
                }

                override fun onLocationChanged(location: Location) {
                    super.onLocationChanged(location)
                    if (location == null) {
                        Timber.e(IllegalStateException("locationListener: onLocationChanged: location is null"))
                    } else {
                        emitter.onNext(location)
                        Timber.d("startRequestingLocation(): onNext()")
                    }
                }
            }

            // pass an IllegalStateException from requesting updates on to the subscriber
            try {
                // An IllegalStateException from registration goes to the subscriber. tryOnError
                // drops it if the stream is already finished.
                requestLocationChanges(locationListener)
            } catch (exception: IllegalStateException) {
                emitter.tryOnError(exception)
            }

            // set cancellable to dispose location requests when unsubscribing
            emitter.setCancellable {
                Timber.d("startRequestingLocation(): setCancellable()")
                stopRequestingLocationChanges(locationListener)
            }
        }
    }

    /**
     * A failed request never reaches the subscriber as an error. It is logged, recorded in
     * crashlytics and replaced by an empty ApiLocation, which apiLocationToLocation then turns
     * into an EMPTY-provider location.
     */
    fun getLocationFromIp(): Single<ApiLocation> {
        return locationRequestService
            .getRequesterLocation()
            .onErrorReturn { throwable: Throwable ->
                Timber.e(throwable, "getLocationFromIp(): Failed to get location from IP.")
                crashlytics.log(throwable)
                ApiLocation.getEmptyInstance()
            }
            .doOnSubscribe {
                Timber.d("onGetLocationFromIpSubscribe(): threadId: %s", threadId())
            }
            .doOnSuccess { location ->
                Timber.d("onGetLocationFromIpSuccess(): location: %s", currentLocationFromIp)
                // This side effect is what updates currentLocationFromIp, so the value changes
                // only when the Single is subscribed.
                apiLocationToLocation(location)
            }
    }

    /**
     * Either permission alone is enough for the provider reads in this class.
     */
    fun areLocationPermissionsGranted(): Boolean {
        return Permissions.isGranted(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) ||
            Permissions.isGranted(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
    }

    /**
     * Reports only whether a provider is switched on, not whether it holds a fix or whether
     * permission is granted.
     */
    fun hasLocationFromProviders(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun hasLocationFromIp(): Boolean {
        return currentLocationFromIp.provider != Provider.EMPTY.value
    }

    /**
     * RxPermissions asks for both fine and coarse permission. Its result is forwarded to the
     * subject so other listeners learn the outcome.
     */
    fun requestLocationPermissions(activity: FragmentActivity): Observable<Boolean> {
        Timber.d("requestLocationPermissions()")
        if (areLocationPermissionsGranted()) {
            return Observable.just(true)
        }

        return RxPermissions(activity)
            .request(*LOCATION_PERMISSIONS)
            .doOnNext { result ->
                areLocationPermissionsGrantedSubject.onNext(result)
            }
    }

    /**
     * Same flow as the activity overload, with the permission request bound to a fragment instead.
     */
    fun requestLocationPermissions(fragment: Fragment): Observable<Boolean> {
        if (areLocationPermissionsGranted()) {
            return Observable.just(true)
        }

        return RxPermissions(fragment)
            .request(*LOCATION_PERMISSIONS)
            .doOnNext { result ->
                areLocationPermissionsGrantedSubject.onNext(result)
            }
    }

    /**
     * Resolves the travel places to cached RPlace records by id, then measures from the current
     * device position.
     */
    fun getNearestPlaceFromPlacesList(fromPlaces: TravelPlaces): RPlace? {
        return getNearestPlace(
            list = placesCache.getPlacesByIds(fromPlaces.items.map { it.id })
        )
    }

    /**
     * The defaults search all cached places of any type around the current device position.
     */
    fun getNearestPlace(
        position: GeoPoint = getCurrentGeoPoint(),
        list: List<RPlace>? = null,
        type: PlaceType? = null
    ): RPlace? {
        return getNearestPlaces(
            position = position,
            places = list ?: placesCache.getPlaces(),
            type = type,
            count = 1
        ).firstOrNull()
    }

    /**
     * At most five candidates are kept, so a count above five still yields no more than five
     * results.
     */
    fun getNearestPlaces(
        position: GeoPoint,
        places: List<RPlace>,
        type: PlaceType?,
        count: Int
    ): List<RPlace> {
        if (position.isEmpty()) {
            return emptyList()
        }

        if (places.isEmpty()) {
            Timber.e("getNearestPlace(): places or empty")
            return emptyList()
        }
        // keeps the five nearest places, keyed by distance
        val furthestPlaces = sortedMapOf<Double, RPlace>()
        places.forEach { place ->
            if (type != null && type != place.placeType) {
                return@forEach
            }
            val placePosition = place.position
            if (placePosition != null) {
                val distanceToPlace = position.fastDistanceTo(placePosition)

                if (furthestPlaces.size < 5) {
                    furthestPlaces[distanceToPlace] = place
                } else {
                    val furthestPlaceKey = furthestPlaces.lastKey()
                    if (distanceToPlace < furthestPlaceKey) {
                        furthestPlaces.remove(furthestPlaceKey)
                        furthestPlaces[distanceToPlace] = place
                    }
                }
            }
        }
        // Distance is scaled by rank plus one before the final order. For example, a place at
        // distance 10 with rank 0 scores 10. A place at distance 4 with rank 2 scores 12. The
        // first one therefore comes first even though it is further away.
        return furthestPlaces
            .asSequence()
            .sortedBy { item -> (item.key * (item.value.rank + 1)) }
            .take(count)
            .map { item -> item.value }
            .toList()
    }

    private fun getCountryByCountryCode(countryCode: String): RPlace? {
        return placesCache.getPlaceById(countryCode)
    }

    private fun getPlaceByCountryCode(countryCode: String): RPlace? {
        Timber.d("getPlaceByLocale()")
        return getCountryByCountryCode(countryCode)?.let { country ->
            placesCache.getPlaceByCountryId(country.countryId)
        }
    }

    /**
     * Any missing coordinate or an empty response yields an EMPTY-provider location. Otherwise the
     * location is stamped with the current time and infinite accuracy.
     */
    private fun apiLocationToLocation(location: ApiLocation) {
        val latitude = location.latitude
        val longitude = location.longitude
        currentLocationFromIp = if (location.isEmpty() || latitude == null || longitude == null) {
            Location(Provider.EMPTY.value)
        } else {
            Location(Provider.IP_ADDRESS.value).apply {
                this.latitude = latitude
                this.longitude = longitude
                time = System.currentTimeMillis()
                accuracy = Float.POSITIVE_INFINITY
            }
        }
    }

    /**
     * The provider string marks where a Location came from; hasLocationFromIp compares against
     * EMPTY's value.
     */
    enum class Provider(val value: String) {
        EMPTY("empty"),
        LOCALE("Locale"),
        IP_ADDRESS("ipaddress")
    }

    companion object {
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        private val SUPPORTED_PLACETYPES = listOf(
            PlaceType.AIRPORT,
            PlaceType.STATION,
            PlaceType.BUS_STATION,
            PlaceType.CITY
        )

        /**
         * Returns true as soon as one place's distanceTo the centre exceeds radius. An empty list,
         * or one with no supported place types, gives false.
         */
        fun arePlacesOutsideRadius(
            places: List<TravelPlace>,
            radius: Double = 150000.0
        ): Boolean {
            if (places.isEmpty()) {
                return false
            }
            val centerOfPlaces = getCenterOfPlaces(places)
            if (centerOfPlaces.isEmpty()) {
                return false
            }
            return places.any { place ->
                place.position.distanceTo(centerOfPlaces) > radius
            }
        }

        /**
         * Only airport, station, bus station and city places count toward the centre. One such
         * place is its own centre. Several use the centre of the LatLngBounds box that encloses
         * them all.
         */
        private fun getCenterOfPlaces(places: List<TravelPlace>): GeoPoint {
            val filteredPlaces = places.filter { SUPPORTED_PLACETYPES.contains(it.placeType) }
            return when {
                filteredPlaces.isEmpty() -> {
                    GeoPoint.getEmptyInstance()
                }
                filteredPlaces.size == 1 -> {
                    filteredPlaces.first().position
                }
                else -> {
                    LatLngBounds.builder()
                        .apply {
                            filteredPlaces.forEach { place ->
                                include(LatLng(place.position.latitude, place.position.longitude))
                            }
                        }
                        .build()
                        .center
                        .let { center ->
                            GeoPoint(center.latitude, center.longitude)
                        }
                }
            }
        }
    }
}

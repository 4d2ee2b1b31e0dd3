package com.draviria.android.shared.base.helper

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location

import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.draviria.android.shared.base.domain.model.GeoPoint
import com.draviria.android.shared.permission.extension.isCoarseLocationPermissionGranted
import com.draviria.android.shared.utils.coroutines.Dispatchers

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class LocationProvider(
    context: Context,
    private val dispatchers: Dispatchers,
    private val playServicesChecker: PlayServicesChecker
) {

    private val locationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(context) }

    /**
     * Allows a cached fix up to 5 minutes (300000 ms) old and waits at most 2 seconds (2000 ms)
     * for a fresh one.
     */
    private val currentLocationRequest by lazy {
        CurrentLocationRequest.Builder()
            .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
            .setMaxUpdateAgeMillis(5.toDuration(DurationUnit.MINUTES).inWholeMilliseconds)
            .setDurationMillis(2.toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
            .build()
    }

    private val lastLocationRequest by lazy {
        LastLocationRequest.Builder()
            .setMaxUpdateAgeMillis(1.toDuration(DurationUnit.HOURS).inWholeMilliseconds)
            .build()
    }

    /**
     * Seeded from the coarse-location permission at construction. Later changes arrive only
     * through setLocationPermissionGranted, because the system is not re-checked.
     */
    private val _isLocationPermissionGranted = MutableStateFlow(context.isCoarseLocationPermissionGranted())
    val isLocationPermissionGranted: StateFlow<Boolean> = _isLocationPermissionGranted.asStateFlow()

    private fun isPlayServicesAvailable() = playServicesChecker.isPlayServicesAvailable

    fun setLocationPermissionGranted(isGranted: Boolean) {
        _isLocationPermissionGranted.value = isGranted
    }

    /**
     * MissingPermission is suppressed because the flag is checked first. Returns null without Play
     * Services, without permission, or when no fix arrives in time. Both checks run before the
     * lazy client is first built.
     */
    @SuppressLint("MissingPermission")
    suspend fun getCurrentGeoPoint(): GeoPoint? = withContext(dispatchers.default) {
        if (!isPlayServicesAvailable()) return@withContext null
        if (!isLocationPermissionGranted.value) return@withContext null

        locationProviderClient
            .getCurrentLocation(currentLocationRequest, null)
            .await()
            ?.toGeoPoint()
    }

    private fun Location.toGeoPoint(): GeoPoint = GeoPoint(latitude, longitude)
}

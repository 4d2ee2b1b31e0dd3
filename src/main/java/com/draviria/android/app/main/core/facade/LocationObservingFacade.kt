/*
 * Once the app is heading to the foreground, starts a collector in the app scope on the location
 * permission flow, and each permission change after that is sent to the app event tracker.
 */
package com.draviria.android.app.main.core.facade

import com.draviria.android.app.main.tracking.AppEventFactory
import com.draviria.android.app.main.tracking.AppEventTracker
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import com.draviria.android.shared.base.helper.LocationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * When app is running and location permission is changed, we want to track that the change happened.
 */
class LocationObservingFacade(
    private val appScope: CoroutineScope,
    private val locationProvider: LocationProvider,
    private val appEventFactory: AppEventFactory,
    private val appEventTracker: AppEventTracker,
) : ForegroundPrerequisite {

    override fun prepareForForeground() {
        locationProvider.isLocationPermissionGranted
            .drop(1)
            .onEach { trackLocationPermissionChange() }
            .launchIn(appScope)
    }

    private fun trackLocationPermissionChange() {
        appEventTracker.onLocationPermissionChanged(appEventFactory.currentLocationPermission)
    }
}

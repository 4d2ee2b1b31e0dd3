/*
 * Delegates trip user-data clearing to TripsService after checking that the caller is not on the
 * main thread.
 */
package com.brilabex.travel.sdk.trips.facades

import com.brilabex.travel.sdk.trips.services.TripsService
import com.brilabex.travel.sdk.utils.checkNotRunningOnMainThread

/**
 * Facade for managing trips.
 */
class TripsFacade(
    private val tripsService: TripsService
) {
    /** @suppress */
    internal fun clearUserData() {
        checkNotRunningOnMainThread()
        tripsService.clearUserData()
    }
}

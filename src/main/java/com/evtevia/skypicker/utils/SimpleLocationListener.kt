/*
 * Gives LocationListener callbacks default bodies that only log through Timber. Implementers
 * override just the callbacks they need.
 */
package com.evtevia.skypicker.utils

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

import timber.log.Timber

interface SimpleLocationListener : LocationListener {
    override fun onLocationChanged(location: Location) {
        Timber.d("onLocationChanged(): location: %s", location)
    }

    /**
     * Extras are accepted but not logged.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        Timber.d("onStatusChanged(): provider: %s, status: %s", provider, status)
    }

    override fun onProviderEnabled(provider: String) {
        Timber.d("onProviderEnabled(): provider: %s", provider)
    }

    override fun onProviderDisabled(provider: String) {
        Timber.d("onProviderDisabled(): provider: %s", provider)
    }
}

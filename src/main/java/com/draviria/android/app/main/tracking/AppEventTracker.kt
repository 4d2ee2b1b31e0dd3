package com.draviria.android.app.main.tracking

import com.draviria.android.feature.bagsmeasuring.api.domain.IResolveArCoreAvailabilityUseCase
import com.draviria.android.feature.notification.api.domain.ChannelsTrackingData
import com.draviria.android.feature.tracking.event.model.AppArCoreAvailability
import com.draviria.android.feature.tracking.event.model.AppDidBecomeActive
import com.draviria.android.feature.tracking.event.model.AppDidEnterBackground
import com.draviria.android.feature.tracking.event.model.AppLocationPermissionChanged
import com.draviria.android.feature.tracking.event.model.common.BookingAttributionProperties
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.mobile.events.common.GlobalProperties.LocationPermission
import timber.log.Timber

/**
 * Tracking of the app's own events: foreground, background, the device's ARCore support and
 * location permission changes.
 */
class AppEventTracker(
    private val eventSender: EventSender,
    private val resolveArCoreAvailabilityUseCase: IResolveArCoreAvailabilityUseCase,
) {

    suspend fun trackArCoreAvailability() {
        eventSender.sendEvent(AppArCoreAvailability(resolveArCoreAvailabilityUseCase().name))
    }

    fun onDidBecomeActive(
        notificationsEnabled: Boolean,
        channelsTrackingData: ChannelsTrackingData,
        darkMode: Boolean,
        bookingAttributionProperties: BookingAttributionProperties,
    ) {
        Timber.d("onDidBecomeActive()")
        eventSender.sendEvent(
            AppDidBecomeActive(channelsTrackingData.map, notificationsEnabled, darkMode, bookingAttributionProperties)
        )
    }

    fun onDidEnterBackground() {
        Timber.d("onDidEnterBackground()")
        eventSender.sendEvent(AppDidEnterBackground())
    }

    fun onLocationPermissionChanged(locationPermission: LocationPermission) {
        val permission = when (locationPermission) {
            LocationPermission.Always -> AppLocationPermissionChanged.LocationPermission.ALWAYS
            LocationPermission.WhileUsingTheApp -> AppLocationPermissionChanged.LocationPermission.WHILE_USING_THE_APP
            LocationPermission.NotGranted -> AppLocationPermissionChanged.LocationPermission.NOT_GRANTED
            LocationPermission.NotDetermined -> AppLocationPermissionChanged.LocationPermission.NOT_DETERMINED
        }
        eventSender.sendEvent(AppLocationPermissionChanged(permission))
    }
}

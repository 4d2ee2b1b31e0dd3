package com.draviria.android.app.main.tracking

import com.draviria.android.feature.bagsmeasuring.api.domain.IResolveArCoreAvailabilityUseCase
import com.draviria.android.feature.notification.api.domain.ChannelsTrackingData
import com.draviria.android.feature.tracking.event.model.AppArCoreAvailability
import com.draviria.android.feature.tracking.event.model.AppDidBecomeActive
import com.draviria.android.feature.tracking.event.model.AppDidEnterBackground
import com.draviria.android.feature.tracking.event.model.common.BookingAttributionProperties
import com.draviria.android.feature.tracking.sender.EventSender
import timber.log.Timber

/**
 * Tracking of the app's own events: foreground, background and the device's ARCore support.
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
}

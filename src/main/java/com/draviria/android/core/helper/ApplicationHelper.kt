/*
 * Follows the whole process lifecycle to record foreground and background transitions. onStart
 * clears the background flag and sends the "became active" events once remote config activation
 * reports true. onStop sets the flag again, stops location updates, sends background events and
 * flushes the event senders. isApplicationInBackground exposes the flag to callers.
 */
package com.draviria.android.core.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.draviria.android.app.tracking.AppEventTracker
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.booking.helper.RiskifiedHelper
import com.draviria.android.deeplink.engine.AttributionEngine
import com.draviria.android.deeplink.extension.getBookingAttributionProperties
import com.draviria.android.notification.helper.NotificationHelper
import com.evtevia.skypicker.extension.storeDisposable

import timber.log.Timber

class ApplicationHelper(
    private val eventHelper: EventHelper,
    private val remoteConfig: RemoteConfig,
    private val riskifiedHelper: RiskifiedHelper,
    private val notificationHelper: NotificationHelper,
    private val attributionEngine: AttributionEngine,
    private val eventTracker: AppEventTracker,
) : Helper(), DefaultLifecycleObserver {

    /**
     * Starts as true, so the app counts as in the background until the first onStart.
     */
    private var isApplicationInBackground = true

    init {
        // Registers during construction, so each new instance adds one more observer to the
        // process lifecycle; androidx requires this call on the main thread.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        Timber.d("onStart()")

        super.onStart(owner)

        isApplicationInBackground = false

        // The filter lets only a true activation result reach doOnSuccess, so if activation
        // reports false the active events are not sent.
        remoteConfig.waitForActivation()
            .filter { it }
            .doOnSuccess {
                // Track is called on initialization of app and again every time the app is opened in foreground
                eventTracker.onDidBecomeActive(
                    notificationChannelStates = notificationHelper.notificationChannelStates,
                    areNotificationsReceivedEnabled = notificationHelper.isNotificationReceptionEnabled,
                    bookingAttributionProperties = attributionEngine.getBookingAttributionProperties(),
                )
                // Runs after the app event tracker, inside the same success callback.
                eventHelper.trackFacebookAppActivated()
            }
            .subscribe()
            .storeDisposable(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.d("onStop()")

        super.onStop(owner)

        // The flag is flipped before the background cleanup below, so anything that reads it
        // during that work already sees background.
        isApplicationInBackground = true

        riskifiedHelper.removeLocationUpdates()
        eventTracker.onDidEnterBackground()
        eventHelper.trackFacebookAppDeactivated()
        // Flushing comes last so the background events tracked just above are included.
        eventHelper.flushEventSenders()
    }

    fun isApplicationInBackground() = isApplicationInBackground
}

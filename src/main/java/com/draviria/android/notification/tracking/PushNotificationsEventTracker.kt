/*
 * Turns push-notification outcomes into logging events: each callback writes a debug log line,
 * builds the event through the factory, then hands it to the event helper to send.
 */
package com.draviria.android.notification.tracking

import com.draviria.android.core.helper.BaseEventHelper
import timber.log.Timber

class PushNotificationsEventTracker(
    private val factory: PushNotificationsEventFactory,
    private val eventHelper: BaseEventHelper
) {

    fun onEnabled(enabled: Boolean) {
        Timber.d("onEnabled()")

        eventHelper.sendEvent(factory.createPushNotificationsEnabled(enabled))
    }

    fun onError(reason: String) {
        Timber.d("onError()")

        eventHelper.sendEvent(factory.createPushNotificationsError(reason))
    }

}

/*
 * Wraps a boolean flag or a reason string into the matching push-notification logging event model,
 * with no validation or change to the input.
 */
package com.draviria.android.notification.tracking

import com.evtevia.skypicker.logging.event.model.PushNotificationsEnabled
import com.evtevia.skypicker.logging.event.model.PushNotificationsError

class PushNotificationsEventFactory {

    fun createPushNotificationsEnabled(enabled: Boolean): PushNotificationsEnabled {
        return PushNotificationsEnabled(enabled)
    }

    fun createPushNotificationsError(reason: String): PushNotificationsError {
        return PushNotificationsError(reason)
    }

}

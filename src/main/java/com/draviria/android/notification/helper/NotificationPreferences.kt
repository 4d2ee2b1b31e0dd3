/*
 * Stores notification settings as delegated preferences: the last seen app-wide enabled flag,
 * which defaults to true, and the last seen channel states, which default to empty.
 */
package com.draviria.android.notification.helper

import android.content.SharedPreferences
import com.draviria.android.core.helper.BasePreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.SecurityHelper
import com.draviria.android.notification.model.Channel
import com.draviria.android.notification.model.ChannelState
import com.skypicker.main.R
import com.squareup.moshi.Moshi

class NotificationPreferences(
        resources: ResourcesHelper,
        securityHelper: SecurityHelper,
        moshi: Moshi,
        preferences: SharedPreferences
) : BasePreferencesHelper(resources, securityHelper, moshi, preferences) {

    companion object {
        /**
         * NotificationHelper treats booking notifications as enabled only when every id here has a
         * stored state above IMPORTANCE_NONE. Adding a channel to this set makes that check
         * stricter.
         */
        val CRITICAL_BOOKING_NOTIFICATION_CHANNELS = setOf(
                Channel.BOOKING_INFORMATION.id,
                Channel.TICKETS.id
        )
    }

    var isPushNotificationReceptionEnabled by preference(
            R.string.pref_key_are_notifications_enabled,
            true
    )

    var notificationChannelStates by preference(
            R.string.pref_key_notification_channel_states,
            Default.NOTIFICATION_CHANNELS
    )

    object Default {
        val NOTIFICATION_CHANNELS = listOf<ChannelState>()
    }
}

package com.draviria.android.feature.notification.impl.domain.tracking

import androidx.core.app.NotificationManagerCompat
import com.draviria.android.feature.notification.impl.domain.ChannelState
import com.draviria.android.feature.tracking.event.model.AppPushNotificationsPreferencesChanged

internal class NotificationEventFactory {

    /**
     * Each channel's id with 1 when it is on (any importance but none), 0 when it is off.
     */
    fun toChannelsMap(channelStates: List<ChannelState>): Map<String, Int> =
        channelStates.associate { it.channel.id to if (it.importance == NotificationManagerCompat.IMPORTANCE_NONE) 0 else 1 }

    /**
     * The changed channels are those that are new or turned on or off since [oldChannelStates].
     */
    fun createPreferencesChanged(
        oldChannelStates: List<ChannelState>,
        currentChannelStates: List<ChannelState>,
        notificationsEnabled: Boolean,
    ): AppPushNotificationsPreferencesChanged {
        val old = toChannelsMap(oldChannelStates)
        val current = toChannelsMap(currentChannelStates)
        return AppPushNotificationsPreferencesChanged(
            pushNotificationChannels = current,
            changedChannels = current.filter { (id, value) -> old[id] != value },
            pushNotificationsEnabled = notificationsEnabled,
        )
    }
}

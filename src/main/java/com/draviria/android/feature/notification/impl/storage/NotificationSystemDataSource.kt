package com.draviria.android.feature.notification.impl.storage

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.draviria.android.feature.notification.api.domain.Channel
import com.draviria.android.feature.notification.impl.domain.ChannelState

/**
 * The notification state as the system holds it: the app-wide switch and each channel's importance.
 */
internal class NotificationSystemDataSource(
    private val context: Context,
    private val notificationManagerCompat: NotificationManagerCompat,
) {

    /**
     * Makes each channel the system does not know yet; an existing channel keeps the importance the user set.
     */
    fun createNotificationChannelsIfNeeded() {
        val channels = Channel.entries
            .filter { notificationManagerCompat.getNotificationChannelCompat(it.id) == null }
            .map { channel ->
                NotificationChannelCompat.Builder(channel.id, channel.importance)
                    .setName(context.getString(channel.nameResourceId))
                    .build()
            }
        if (channels.isNotEmpty()) notificationManagerCompat.createNotificationChannelsCompat(channels)
    }

    fun areNotificationsEnabled(): Boolean = notificationManagerCompat.areNotificationsEnabled()

    /**
     * Below Android 8 there are no channels: each then counts with the importance it is made with.
     */
    fun getCurrentChannelStates(): List<ChannelState> = Channel.entries.map { channel ->
        ChannelState(
            channel = channel,
            importance = notificationManagerCompat.getNotificationChannelCompat(channel.id)?.importance
                ?: channel.importance,
        )
    }
}

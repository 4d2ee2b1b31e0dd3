/*
 * Decides whether a notification on one channel would reach the user right now. It reads the
 * app-wide switch and the channel's importance straight from the system data source, not from any
 * stored copy.
 */
package com.draviria.android.feature.notification.impl.domain.usecase

import androidx.core.app.NotificationManagerCompat
import com.draviria.android.feature.notification.api.domain.Channel
import com.draviria.android.feature.notification.api.domain.usecase.IResolveNotificationReceptionUseCase
import com.draviria.android.feature.notification.impl.storage.NotificationSystemDataSource

/**
 * Asks the system itself, so a switch the user just turned in the settings counts at once.
 */
internal class ResolveNotificationReceptionUseCase(
    private val systemDataSource: NotificationSystemDataSource,
) : IResolveNotificationReceptionUseCase {

    override suspend fun invoke(channel: Channel): Boolean {
        // The app-wide switch outranks every channel: with it off, the answer is false and no
        // channel is looked at.
        if (!systemDataSource.areNotificationsEnabled()) return false
        val channelState = systemDataSource.getCurrentChannelStates().firstOrNull { it.channel == channel }
        // A channel with no state counts as off, and so does one whose importance is
        // IMPORTANCE_NONE. Any other importance counts as received.
        return channelState != null && channelState.importance != NotificationManagerCompat.IMPORTANCE_NONE
    }
}

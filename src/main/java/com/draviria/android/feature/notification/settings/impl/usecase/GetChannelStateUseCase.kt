/*
 * Derives one switch's state from the shared settings flow. The switch is active when the channel
 * is in the setting's set. It is always enabled here, so locking is left to the caller.
 */
package com.draviria.android.feature.notification.settings.impl.usecase

import com.draviria.android.feature.notification.settings.impl.domain.Channel
import com.draviria.android.feature.notification.settings.impl.domain.NotificationSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * distinctUntilChanged hides changes to other settings or channels. For example, adding Email to
 * PriceAlerts emits nothing for TripUpdates' PushNotification.
 */
internal class GetChannelStateUseCase(
    private val getAllSettingsWithChannelsUseCase: GetAllSettingsWithChannelsUseCase,
) {
    /**
     * The state of [channel] for [setting], following the known settings.
     */
    operator fun invoke(setting: NotificationSetting, channel: Channel): Flow<ChannelState> =
        getAllSettingsWithChannelsUseCase()
            .map { allowed -> ChannelState(enabled = true, active = channel in allowed.get(setting)) }
            .distinctUntilChanged()
}

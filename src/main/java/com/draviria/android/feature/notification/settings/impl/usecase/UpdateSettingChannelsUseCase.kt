/*
 * Saves one setting's full channel set through the repository and passes back whether the server
 * confirmed it.
 */
package com.draviria.android.feature.notification.settings.impl.usecase

import com.draviria.android.feature.notification.settings.impl.domain.Channel
import com.draviria.android.feature.notification.settings.impl.domain.NotificationSetting
import com.draviria.android.feature.notification.settings.impl.repository.NotificationSettingsRepository

internal class UpdateSettingChannelsUseCase(
    private val repository: NotificationSettingsRepository,
) {
    /**
     * The given set replaces the setting's previous channels rather than being added to them, so
     * callers pass the complete set.
     */
    suspend operator fun invoke(setting: NotificationSetting, channels: Set<Channel>): Boolean =
        repository.updateSettingChannels(setting, channels)
}

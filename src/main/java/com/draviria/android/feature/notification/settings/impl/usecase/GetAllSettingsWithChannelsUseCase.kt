/*
 * Gives the settings screens the repository's settings flow unchanged. Every call returns the same
 * shared StateFlow, not a new stream.
 */
package com.draviria.android.feature.notification.settings.impl.usecase

import com.draviria.android.feature.notification.settings.impl.domain.AllowedNotifications
import com.draviria.android.feature.notification.settings.impl.repository.NotificationSettingsRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds nothing but the repository.
 */
internal class GetAllSettingsWithChannelsUseCase(
    private val repository: NotificationSettingsRepository,
) {
    operator fun invoke(): StateFlow<AllowedNotifications> = repository.allowedNotifications
}

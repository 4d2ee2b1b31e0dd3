/*
 * Runs the repository's server load and suspends until it ends. It returns nothing; results reach
 * screens through the settings flow.
 */
package com.draviria.android.feature.notification.settings.impl.usecase

import com.draviria.android.feature.notification.settings.impl.repository.NotificationSettingsRepository

internal class InitNotificationsUseCase(
    private val repository: NotificationSettingsRepository,
) {
    /**
     * Failures that stop the load leave the known state as it was.
     */
    suspend operator fun invoke() = repository.loadNotifications()
}

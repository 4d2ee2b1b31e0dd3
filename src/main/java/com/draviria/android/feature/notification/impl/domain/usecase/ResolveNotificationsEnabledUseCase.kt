/*
 * Passes on the repository's flow of the app-wide notifications-enabled flag unchanged, so
 * collectors see whatever the repository emits.
 */
package com.draviria.android.feature.notification.impl.domain.usecase

import com.draviria.android.feature.notification.api.domain.usecase.IResolveNotificationsEnabledUseCase
import com.draviria.android.feature.notification.impl.domain.NotificationRepository
import kotlinx.coroutines.flow.Flow

internal class ResolveNotificationsEnabledUseCase(
    private val notificationRepository: NotificationRepository,
) : IResolveNotificationsEnabledUseCase {

    /**
     * Each call returns the same repository property.
     */
    override fun invoke(): Flow<Boolean> = notificationRepository.notificationsEnabled
}

package com.draviria.android.feature.notification.api.domain.usecase

import com.draviria.android.feature.notification.api.domain.Notification

/**
 * Shows a notification; returns false when the user would not receive it (notifications or its channel off).
 */
interface IShowNotificationUseCase {
    suspend operator fun invoke(notification: Notification): Boolean
}

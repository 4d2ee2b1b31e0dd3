/*
 * Cancels shown notifications, using each given id as the notification's tag.
 */
package com.draviria.android.feature.notification.impl.domain.usecase

import androidx.core.app.NotificationManagerCompat
import com.draviria.android.feature.notification.api.domain.usecase.ICancelNotificationsUseCase

internal class CancelNotificationsUseCase(
    private val notificationManagerCompat: NotificationManagerCompat,
) : ICancelNotificationsUseCase {

    override fun invoke(ids: List<String>) {
        // Each id is paired with ShowNotificationUseCase's fixed numeric id, so it removes the
        // notification posted under that tag.
        ids.forEach { notificationManagerCompat.cancel(it, ShowNotificationUseCase.NOTIFICATION_ID) }
    }
}

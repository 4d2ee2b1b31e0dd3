/*
 * Posts a notification only after two steps: it makes sure the system channels exist, then checks
 * that the notification's channel would reach the user. The Boolean result tells the caller
 * whether anything was posted. Channel creation comes first, so the reception check reads channels
 * the system already holds.
 */
package com.draviria.android.feature.notification.impl.domain.usecase

import android.annotation.SuppressLint
import androidx.core.app.NotificationManagerCompat
import com.draviria.android.feature.notification.api.domain.Notification
import com.draviria.android.feature.notification.api.domain.usecase.IResolveNotificationReceptionUseCase
import com.draviria.android.feature.notification.api.domain.usecase.IShowNotificationUseCase
import com.draviria.android.feature.notification.impl.storage.NotificationSystemDataSource

internal class ShowNotificationUseCase(
    private val notificationManagerCompat: NotificationManagerCompat,
    private val systemDataSource: NotificationSystemDataSource,
    private val resolveNotificationReceptionUseCase: IResolveNotificationReceptionUseCase,
    private val buildNotificationUseCase: BuildNotificationUseCase,
) : IShowNotificationUseCase {

    /**
     * The notification's id is its tag, so CancelNotificationsUseCase can remove it by that id.
     */
    @SuppressLint("MissingPermission")
    override suspend fun invoke(notification: Notification): Boolean {
        // Runs on every call, but only channels the system lacks are created, so repeated calls
        // leave importance set by the user alone.
        systemDataSource.createNotificationChannelsIfNeeded()
        // A refused channel returns false before anything is built.
        if (!resolveNotificationReceptionUseCase(notification.channel)) return false

        // Notifications are keyed by tag and id together. Because the id is the same constant
        // every time, a new notification with an existing id replaces the old one instead of
        // stacking.
        notificationManagerCompat.notify(notification.id, NOTIFICATION_ID, buildNotificationUseCase(notification))
        return true
    }

    companion object {
        /**
         * Shared by every notification posted here; the tag alone tells them apart.
         */
        const val NOTIFICATION_ID = 1
    }
}

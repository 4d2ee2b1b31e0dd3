/*
 * Adapts the notification repository to the permission interface by forwarding the
 * permanent-denial flag and refresh calls and deriving permission flows from the repository's
 * flows. Below Android 13, permission counts as granted whatever the stored flag says.
 */
package com.draviria.android.feature.notification.impl.domain

import android.os.Build
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

internal class NotificationPermissionRepository(
    private val notificationRepository: NotificationRepository
) : INotificationPermissionRepository {

    /**
     * Collecting this first triggers a repository refresh unless its data is marked valid.
     */
    override val hasNotificationPermission: Flow<Boolean> =
        notificationRepository.notificationsEnabled.map { notificationsEnabled ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                true // Notification permission isn't checked for Android versions older than 13
            } else {
                notificationsEnabled
            }
        }

    override val permissionPermanentlyDenied: Flow<Boolean> =
        notificationRepository.permissionPermanentlyDenied

    /**
     * Emits whenever either input emits; below Android 13 it stays false, since permission then
     * counts as granted.
     */
    override val canRequestPermission: Flow<Boolean> =
        combine(
            hasNotificationPermission,
            permissionPermanentlyDenied
        ) { hasPermission, permanentlyDenied ->
            !hasPermission && !permanentlyDenied
        }

    override suspend fun markPermissionAsPermanentlyDenied() =
        notificationRepository.markPermissionAsPermanentlyDenied()

    /**
     * Suspends until a repository refresh run finishes.
     */
    override suspend fun refreshPermissionStatus() =
        notificationRepository.refresh()
}

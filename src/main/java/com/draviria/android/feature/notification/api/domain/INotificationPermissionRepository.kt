package com.draviria.android.feature.notification.api.domain

import kotlinx.coroutines.flow.Flow

/**
 * Whether the app may show notifications, and whether it may still ask the user for that.
 */
interface INotificationPermissionRepository {

    val hasNotificationPermission: Flow<Boolean>

    val permissionPermanentlyDenied: Flow<Boolean>

    val canRequestPermission: Flow<Boolean>

    suspend fun markPermissionAsPermanentlyDenied()

    suspend fun refreshPermissionStatus()
}

/*
 * Keeps the current allowed-notification settings in memory as a StateFlow, starting from a
 * default AllowedNotifications. Writers replace the whole value through setAllowedNotifications,
 * and collectors see the latest value.
 */
package com.draviria.android.feature.notification.settings.impl.datasource

import com.draviria.android.feature.notification.settings.impl.domain.AllowedNotifications
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class NotificationsMemoryDataSource() {

    private val _allowedNotifications: MutableStateFlow<AllowedNotifications> =
        MutableStateFlow(AllowedNotifications())

    /**
     * Read-only view, so only this class can change the value. Setting a value equal to the
     * current one emits nothing.
     */
    val allowedNotifications: StateFlow<AllowedNotifications> =
        _allowedNotifications.asStateFlow()

    fun setAllowedNotifications(allowedNotifications: AllowedNotifications) {
        _allowedNotifications.value = allowedNotifications
    }
}

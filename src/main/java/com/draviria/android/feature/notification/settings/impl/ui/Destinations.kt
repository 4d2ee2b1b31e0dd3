/*
 * Declares the serializable navigation destinations for notification settings: the main screen, a
 * bottom sheet carrying a NotificationSetting, and a permission request step whose result is
 * StartRequest or Cancel.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import com.draviria.android.feature.notification.settings.impl.domain.NotificationSetting
import com.draviria.navigationcompose.typed.Destination

import kotlinx.serialization.Serializable

object Destinations {

    @Serializable
    data object Settings : Destination

    @Serializable
    data class NotificationChannelsBottomSheet(val setting: NotificationSetting) : Destination

    @Serializable
    data object NotificationPermissionRequest : Destination {
        enum class Result {
            StartRequest,
            Cancel
        }
    }
}

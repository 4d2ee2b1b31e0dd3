package com.draviria.android.feature.notification.settings.impl.domain

/**
 * A way a notification setting can reach the user.
 */
enum class Channel {
    PushNotification,
    Email,
}

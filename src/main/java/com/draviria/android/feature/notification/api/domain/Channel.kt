package com.draviria.android.feature.notification.api.domain

import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import com.draviria.android.feature.notification.api.R

/**
 * The app's notification channels: a stable id, the name shown in the system settings and the importance a
 * channel is made with.
 */
enum class Channel(
    val id: String,
    @StringRes val nameResourceId: Int,
    val importance: Int,
) {
    BOOKING_INFORMATION(
        id = "booking_information",
        nameResourceId = R.string.mobile_notification_channel_booking_information,
        importance = NotificationManagerCompat.IMPORTANCE_HIGH,
    ),
    ACCOUNT_INFORMATION(
        id = "account_information",
        nameResourceId = R.string.mobile_notification_channel_account_information,
        importance = NotificationManagerCompat.IMPORTANCE_DEFAULT,
    ),
    OFFERS(
        id = "offers",
        nameResourceId = R.string.mobile_notification_channel_offers,
        importance = NotificationManagerCompat.IMPORTANCE_DEFAULT,
    ),
}

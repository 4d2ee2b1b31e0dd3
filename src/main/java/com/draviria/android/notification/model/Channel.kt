/*
 * Defines the fixed set of notification channels. Each channel pairs a string id with a
 * display-name string resource and a NotificationManagerCompat importance level.
 */
package com.draviria.android.notification.model

import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import com.skypicker.main.R

enum class Channel(
    val id: String,
    @StringRes val nameResourceId: Int,
    val importance: Int
) {
    /**
     * TICKETS and BOOKING_INFORMATION use high importance, while the other three channels use the
     * default level.
     */
    TICKETS(
        id = "tickets",
        nameResourceId = R.string.mobile_notification_channel_tickets,
        importance = NotificationManagerCompat.IMPORTANCE_HIGH
    ),
    ANNOUNCEMENT(
        id = "announcement",
        nameResourceId = R.string.mobile_notification_channel_announcement,
        importance = NotificationManagerCompat.IMPORTANCE_DEFAULT
    ),
    BOOKING_INFORMATION(
        id = "booking_information",
        nameResourceId = R.string.mobile_notification_channel_booking_information,
        importance = NotificationManagerCompat.IMPORTANCE_HIGH
    ),
    PRICE_ALERTS(
        id = "price_alerts",
        nameResourceId = R.string.mobile_notification_channel_price_alerts,
        importance = NotificationManagerCompat.IMPORTANCE_DEFAULT
    ),
    MESSAGES(
        id = "messages",
        nameResourceId = R.string.mobile_notification_channel_messages,
        importance = NotificationManagerCompat.IMPORTANCE_DEFAULT
    );

    /**
     * Returns the id, so TICKETS prints as "tickets", not "TICKETS". Any string built from a
     * Channel therefore carries its id.
     */
    override fun toString() = id
}

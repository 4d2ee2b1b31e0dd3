/*
 * Stores a reassignable composable that renders YourBookingsSection with fixed channel-status text
 * for trip updates and unfinished bookings, and empty edit callbacks.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import androidx.compose.runtime.Composable

var yourBookingsSectionLambda1: @Composable (() -> Unit) = @Composable {
    YourBookingsSection(
        tripUpdatesChannels = "Email and push notifications on",
        unfinishedBookingsChannels = "Email notifications on",
        onTripUpdatesEditClick = {},
        onUnfinishedBookingsEditClick = {},
    )
}

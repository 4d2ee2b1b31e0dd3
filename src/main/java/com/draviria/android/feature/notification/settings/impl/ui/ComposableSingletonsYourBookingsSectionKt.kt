package com.draviria.android.feature.notification.settings.impl.ui

import androidx.compose.runtime.Composable

/**
 * Both states are fixed literals, and both click handlers do nothing.
 */
var yourBookingsSectionLambda1: @Composable (() -> Unit) = @Composable {
    YourBookingsSection(
        emailNotificationsState = "Email and push notifications on",
        pushNotificationsState = "Email notifications on",
        onEmailNotificationsClick = {},
        onPushNotificationsClick = {},
    )
}

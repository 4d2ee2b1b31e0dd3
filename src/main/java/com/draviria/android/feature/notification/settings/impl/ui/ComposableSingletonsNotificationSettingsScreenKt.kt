/*
 * Holds reassignable composable lambdas that render NotificationSettingsScreen in two sample
 * configurations. Each configuration passes two Booleans, an empty slot, the three section
 * previews and an empty callback, in positional order. The two configurations differ only in the
 * second Boolean. Each configuration reads its own set of slot variables, so changing one set
 * leaves the other configuration unchanged.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.notificationsettings.impl.R
import kiwi.orbit.compose.ui.controls.Text

var notificationSettingsScreenLambda1: @Composable (() -> Unit) = {
    Text(stringResource(R.string.mobile_core_notifications_title_notifications))
}

/**
 * An empty slot, passed as the third argument of the first screen configuration.
 */
var notificationSettingsScreenLambda2: @Composable (() -> Unit) = {}

var notificationSettingsScreenLambda3: @Composable () -> Unit = @Composable {
    YourBookingsSectionPreview()
}

var notificationSettingsScreenLambda4: @Composable () -> Unit = @Composable {
    TravelForLessSectionPreview()
}

var notificationSettingsScreenLambda5: @Composable () -> Unit = @Composable {
    FeedbackSectionPreview()
}

/**
 * Both Booleans are false. The slot variables are read each time this lambda runs rather than
 * captured when it is created, so reassigning one of them changes what the screen receives.
 */
var notificationSettingsScreenLambda6: @Composable (() -> Unit) = @Composable {
    NotificationSettingsScreen(
        false,
        false,
        notificationSettingsScreenLambda2,
        notificationSettingsScreenLambda3,
        notificationSettingsScreenLambda4,
        notificationSettingsScreenLambda5,
        {},
    )
}

var notificationSettingsScreenLambda7: @Composable (() -> Unit) = {}

var notificationSettingsScreenLambda8: @Composable () -> Unit = @Composable {
    YourBookingsSectionPreview()
}

var notificationSettingsScreenLambda9: @Composable () -> Unit = @Composable {
    TravelForLessSectionPreview()
}

var notificationSettingsScreenLambda10: @Composable () -> Unit = @Composable {
    FeedbackSectionPreview()
}

/**
 * This matches the configuration above, except that the second Boolean is true.
 */
var notificationSettingsScreenLambda11: @Composable (() -> Unit) = @Composable {
    NotificationSettingsScreen(
        false,
        true,
        notificationSettingsScreenLambda7,
        notificationSettingsScreenLambda8,
        notificationSettingsScreenLambda9,
        notificationSettingsScreenLambda10,
        {},
    )
}

/*
 * Keeps reassignable composable lambdas for the notification permission dialog. Two show the
 * localized title and message, and two show the allow and don't-allow button labels. The last
 * renders the whole dialog with empty callbacks.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.notificationsettings.impl.R
import kiwi.orbit.compose.ui.controls.Text

var notificationPermissionRequestDialogLambda1: @Composable (() -> Unit) = {
    Text(stringResource(R.string.mobile_core_notifications_alert_title_please_allow_notifications))
}

var notificationPermissionRequestDialogLambda2: @Composable (() -> Unit) = {
    Text(stringResource(R.string.mobile_core_notifications_alert_message_we_can_only_send_when_enabled))
}

/**
 * The RowScope receiver means these labels can only be invoked from a Row-scoped content slot.
 */
var notificationPermissionRequestDialogLambda3: @Composable (RowScope.() -> Unit) = {
    Text(stringResource(R.string.mobile_core_notifications_alert_button_allow))
}

var notificationPermissionRequestDialogLambda4: @Composable (RowScope.() -> Unit) = {
    Text(stringResource(R.string.mobile_core_notifications_alert_button_dont_allow))
}

/**
 * Both callbacks do nothing, so rendering this dialog never starts a permission request or cancels
 * anything.
 */
var notificationPermissionRequestDialogLambda5: @Composable (() -> Unit) = {
    NotificationPermissionRequestDialog(
        onStartRequest = {},
        onCancel = {}
    )
}

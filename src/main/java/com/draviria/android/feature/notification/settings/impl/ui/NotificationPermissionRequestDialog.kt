/*
 * Shows a dialog asking the user to allow notifications, with a primary button that starts the
 * permission request and a link button that cancels. The internal composable only draws the dialog
 * and passes clicks to its callbacks. The public overload connects those callbacks to a
 * NavController, so the user's choice goes back to the calling screen as a navigation result.
 */
package com.draviria.android.feature.notification.settings.impl.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.draviria.android.feature.notificationsettings.impl.R
import com.draviria.navigationcompose.typed.setResult
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Dialog
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun NotificationPermissionRequestDialog(
    onStartRequest: () -> Unit,
    onCancel: () -> Unit,
) {
    // Dismissing the dialog without a button also calls onCancel, so the caller sees the same
    // outcome as pressing cancel. The test tags give UI tests fixed handles for the dialog and
    // both buttons.
    Dialog(
        title = { Text(stringResource(R.string.dialog_notification_permission_title)) },
        subtitle = { Text(stringResource(R.string.dialog_notification_permission_description)) },
        primaryButton = {
            ButtonPrimary(
                onClick = onStartRequest,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("start_request"),
            ) {
                Text(
                    stringResource(R.string.dialog_notification_permission_button_settings),
                )
            }
        },
        tertiaryButton = {
            ButtonLinkPrimary(
                onClick = onCancel,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("cancel_button"),
            ) {
                Text(
                    stringResource(R.string.dialog_notification_permission_button_cancel),
                )
            }
        },
        onDismissRequest = onCancel,
        modifier = Modifier.testTag("notification_permission_request_dialog"),
    )
}

@Composable
public fun NotificationPermissionRequestDialog(
    navController: NavController,
) {
    // Each callback sets its result and then calls navigateUp to close this dialog. The caller
    // tells the two outcomes apart only by the result value.
    NotificationPermissionRequestDialog(
        onStartRequest = {
            navController.setResult(
                Destinations.NotificationPermissionRequest.Result.StartRequest,
            )
            navController.navigateUp()
        },
        onCancel = {
            navController.setResult(
                Destinations.NotificationPermissionRequest.Result.Cancel,
            )
            navController.navigateUp()
        },
    )
}

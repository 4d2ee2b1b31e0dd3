/*
 * Shows the alert that follows a failed camera permission request and offers to open settings or
 * close. The internal overload only draws the dialog and forwards button taps to its lambdas. The
 * NavController overload turns each button into a typed Destinations.CameraPermission result and
 * then pops this dialog off the back stack, so the screen that opened it learns the choice.
 */
package com.draviria.android.feature.personaldetails.impl.ui.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.draviria.android.feature.personaldetails.impl.ui.Destinations
import com.draviria.android.shared.base.R
import com.draviria.navigationcompose.typed.setResult
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun CameraPermissionDialog(
    onSettingsClick: () -> Unit,
    onCloseClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onSettingsClick) {
                Text(stringResource(R.string.omega_portade_permission_open_settings))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onCloseClick,
                colors = ButtonDefaults.textButtonColors(contentColor = OrbitTheme.colors.content.normal),
            ) {
                Text(stringResource(R.string.common_close))
            }
        },
        title = {
            Text(stringResource(R.string.omega_portade_permission_failed_title))
        },
        text = {
            Text(stringResource(R.string.omega_portade_permission_failed_description))
        },
    )
}

/**
 * Entry point meant to be hosted as a navigation destination, with all behaviour expressed through
 * navController.
 */
@Composable
fun CameraPermissionDialog(navController: NavController) {
    CameraPermissionDialog(
        onSettingsClick = {
            navController.setResult(Destinations.CameraPermission.Result.Settings)
            navController.popBackStack()
        },
        onCloseClick = {
            navController.setResult(Destinations.CameraPermission.Result.Close)
            navController.popBackStack()
        },
        onDismiss = { navController.popBackStack() }
    )
}

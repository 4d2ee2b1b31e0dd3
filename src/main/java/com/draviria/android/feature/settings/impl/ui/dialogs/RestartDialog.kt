package com.draviria.android.feature.settings.impl.ui.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Process
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text as Material3Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import kiwi.orbit.compose.ui.controls.Text
import kotlin.system.exitProcess

/**
 * Every restart step runs inside the onRestart lambda, so nothing happens until the button is
 * tapped.
 */
@Composable
fun RestartDialog(navController: NavController) {
    // The cast gives null when the context is not an Activity; then no activities are finished, but
    // the app is still launched anew and the process ended.
    val context = LocalContext.current
    val activity = context as? Activity
    // The launch intent starts a new task first, the task's activities are finished before the
    // process ends, and exitProcess(0) follows in case killProcess returns.
    RestartDialog(
        onClose = { navController.popBackStack() },
        onRestart = {
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { intent ->
                context.startActivity(
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
            activity?.finishAffinity()
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    )
}

@Composable
private fun RestartDialog(onClose: () -> Unit, onRestart: () -> Unit) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onRestart) {
                Material3Text(text = "Restart")
            }
        },
        dismissButton = {
            TextButton(onClick = onClose) {
                Material3Text("Cancel")
            }
        },
        text = {
            Material3Text("Are you sure you want to restart the app?")
        }
    )
}

/**
 * RowScope receiver fits a button's content slot; a top-level val keeps one lambda instance across
 * recompositions.
 */
private val restartDialogTerminateLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Terminate")
}

private val restartDialogNoLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = com.draviria.android.shared.base.R.string.common_no))
}

/**
 * No RowScope receiver, so it fits a content slot outside a row.
 */
private val restartDialogWarningText: @Composable () -> Unit = {
    Text(
        text = stringResource(
            id = com.draviria.android.feature.settings.impl.R.string.mobile_settings_debug_custom_endpoints_options_restart_warning
        )
    )
}

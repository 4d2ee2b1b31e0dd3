package com.draviria.android.feature.settings.impl.ui.dialogs

import android.app.Activity
import android.os.Process
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import kotlin.system.exitProcess

/**
 * Every restart step runs inside the onRestart lambda, so nothing happens until the button is
 * tapped.
 */
@Composable
fun RestartDialog(navController: NavController) {
    // The cast gives null when the context is not an Activity; then no activities are finished and
    // only the process is ended.
    val activity = LocalContext.current as? Activity
    // The task's activities are finished before the process ends, and exitProcess(0) follows in
    // case killProcess returns.
    RestartDialog(
        onClose = { navController.popBackStack() },
        onRestart = {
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
                Text(text = "Restart")
            }
        },
        dismissButton = {
            TextButton(onClick = onClose) {
                Text("Cancel")
            }
        },
        text = {
            Text("Are you sure you want to restart the app?")
        }
    )
}

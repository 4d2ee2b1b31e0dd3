/*
 * Asks the user to confirm leaving the web view, calling onConfirmed for the leave button and
 * onDismissed for cancel. Neither button closes the dialog itself, so removing it from composition
 * is up to the caller's callbacks.
 */
package com.draviria.android.feature.webview.impl.ui

import android.annotation.SuppressLint
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.draviria.android.feature.webview.impl.R
import kiwi.orbit.compose.ui.OrbitTheme

/**
 * Suppresses the named lint check because the dialog uses Material 3 components rather than Orbit
 * ones.
 */
@SuppressLint("MaterialDesignInsteadOrbitDesign")
@Composable
internal fun WebViewCloseDialog(
    onConfirmed: () -> Unit,
    onDismissed: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        confirmButton = {
            TextButton(
                onClick = { onConfirmed() },
                colors = ButtonDefaults.textButtonColors(contentColor = OrbitTheme.colors.critical.normal),
            ) { Text(text = stringResource(id = R.string.leave)) }
        },
        dismissButton = {
            TextButton(
                onClick = onDismissed,
                colors = ButtonDefaults.textButtonColors(contentColor = OrbitTheme.colors.content.normal),
            ) { Text(text = stringResource(id = R.string.cancel)) }
        },
        text = { Text(text = stringResource(id = R.string.web_view_alert_dialog_leaving_web_view)) }
    )
}

/*
 * Shows a modal dialog that asks the user to confirm closing the booking web view. The public
 * composable passes both callbacks to a private one, which builds a Material3 AlertDialog with a
 * title, a message and two text buttons. The dialog keeps no visibility state of its own, so the
 * caller must stop showing it inside onConfirmed or onDismissed.
 */
package com.draviria.android.feature.booking.webview.compose

import android.annotation.SuppressLint
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.draviria.android.feature.booking.webview.R
import kiwi.orbit.compose.ui.OrbitTheme

/**
 * The lint suppression permits the Material3 AlertDialog and TextButton used below.
 */
@SuppressLint("MaterialDesignInsteadOrbitDesign")
@Composable
fun BookingWebViewCloseDialog(
    onConfirmed: () -> Unit,
    onDismissed: () -> Unit
) {
    // Confirm is wrapped in a lambda that calls onConfirmed, while onDismissed is passed as is.
    WebViewCloseDialog(
        onConfirmed = { onConfirmed() },
        onDismissed = onDismissed
    )
}

@SuppressLint("MaterialDesignInsteadOrbitDesign")
@Composable
private fun WebViewCloseDialog(
    onConfirmed: () -> Unit,
    onDismissed: () -> Unit
) {
    // onDismissRequest does nothing, and DialogProperties block back press and outside taps, so
    // only the two buttons can end the dialog.
    AlertDialog(
        onDismissRequest = {
            // ignore
        },
        confirmButton = {
            TextButton(
                onClick = { onConfirmed() },
                colors = ButtonDefaults.textButtonColors(
                    contentColor = OrbitTheme.colors.critical.normal
                )
            ) {
                // The close label uses the critical color, marking it as the destructive choice.
                Text(
                    text = stringResource(id = R.string.booking_openWebview_close)
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismissed,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = OrbitTheme.colors.primary.normal
                )
            ) {
                // The continue label uses the primary color, and its button only calls
                // onDismissed.
                Text(
                    text = stringResource(id = R.string.booking_openWebview_continue)
                )
            }
        },
        title = {
            Text(text = stringResource(id = R.string.booking_openWebview_title))
        },
        text = {
            Text(text = stringResource(id = R.string.booking_openWebview_message))
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
}

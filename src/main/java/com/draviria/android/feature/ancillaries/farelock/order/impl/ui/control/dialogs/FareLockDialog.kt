/*
 * Shows a fare lock prompt as an Orbit dialog with a title, an optional subtitle and a full-width
 * primary confirm button. A full-width secondary decline button appears only when declineText is
 * given. Because onDismissRequest does nothing, the dialog stays open until the caller stops
 * composing it, usually in response to onConfirm or onDecline.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString

import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.ButtonLinkSecondary
import kiwi.orbit.compose.ui.controls.Dialog
import kiwi.orbit.compose.ui.controls.Text

@Suppress("LongMethod")
@Composable
fun FareLockDialog(
    title: String,
    subtitle: String?,
    confirmText: String,
    declineText: String? = null,
    onConfirm: () -> Unit,
    onDecline: (() -> Unit)? = null,
) {
    Dialog(
        // Dismissing from outside is ignored; the dialog closes only through its buttons.
        onDismissRequest = {},
        title = {
            Text(title)
        },
        text = {
            if (subtitle != null) {
                Text(formatAnnotatedString(subtitle))
            }
        },
        confirmButton = {
            ButtonLinkPrimary(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(confirmText)
            }
        },
        dismissButton = {
            if (declineText != null) {
                // The lambda is rebuilt only when onDecline changes. If declineText is set but
                // onDecline is null, the button still shows and its click does nothing.
                val onDeclineAction = remember<() -> Unit>(onDecline) { { onDecline?.invoke() } }
                ButtonLinkSecondary(
                    onClick = onDeclineAction,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(declineText)
                }
            }
        },
    )
}

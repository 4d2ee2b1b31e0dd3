/*
 * Shows a fixed error dialog for a failed price-alert deletion, with an information icon as its
 * illustration. The OK button and any outside dismiss request both call the same onDismiss, so the
 * caller controls when the dialog disappears by leaving it out of composition.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Dialog
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

@Composable
public fun DeletePriceAlertErrorDialog(onDismiss: () -> Unit) {
    Dialog(
        onDismissRequest = onDismiss,
        title = { Text(text = "Error") },
        text = { Text(text = "Delete price alert failed. Please try again.") },
        confirmButton = {
            ButtonPrimary(
                onClick = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(tag = "delete_error_button"),
            ) {
                Text(text = "OK")
            }
        },
        modifier = Modifier.testTag(tag = "delete_error_dialog"),
        illustration = { InfoFilledIcon() },
    )
}

/**
 * The dialog's illustration: the filled information circle in the info colour.
 */
@Composable
private fun InfoFilledIcon() {
    // With contentDescription set to null, accessibility services treat the icon as decorative and
    // skip it.
    Icon(Icons.InformationCircle, contentDescription = null, tint = OrbitTheme.colors.info.normal)
}

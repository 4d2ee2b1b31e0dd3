/*
 * Shows a Material 3 alert dialog with a message and one OK button. Tapping OK or dismissing the
 * dialog both call onClose, so the caller controls when it is visible.
 */
package com.draviria.android.feature.search.rooms.impl.ui.widget

import android.annotation.SuppressLint
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
@SuppressLint("MaterialDesignInsteadOrbitDesign")
internal fun MaterialAlertDialog(message: String, onClose: () -> Unit) {
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onClose) {
                Text(stringResource(R.string.common_ok))
            }
        },
        text = {
            Text(text = message)
        }
    )
}

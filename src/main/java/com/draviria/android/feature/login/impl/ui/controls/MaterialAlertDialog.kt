/*
 * Shows a Material 3 alert dialog with body text, an optional title and one confirm button.
 * Dismissal and button clicks go to separate callbacks, so the caller decides whether clicking the
 * button also closes the dialog.
 */
package com.draviria.android.feature.login.impl.ui.controls

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

/**
 * Material alert dialog.
 */
@Composable
fun MaterialAlertDialog(text: String, onDismissRequest: () -> Unit, modifier: Modifier = Modifier, title: String? = null, buttonText: String? = null, onButtonClick: () -> Unit) {
    // No dismiss button is passed, and a null title leaves the title slot empty.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onButtonClick) {
                // A null buttonText falls back to the shared common_ok string.
                Text(buttonText ?: stringResource(R.string.common_ok))
            }
        },
        modifier = modifier,
        title = title?.let {
            { Text(title, style = OrbitTheme.typography.title4) }
        },
        text = { Text(text) },
    )
}

/*
 * Shows a simple message dialog whose text comes from a string resource id, with a single OK
 * button that closes it.
 */
package com.draviria.android.feature.search.ui.widget

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.shared.base.R
import kiwi.orbit.compose.ui.controls.Text

@SuppressLint("MaterialDesignInsteadOrbitDesign")
@Composable
fun MaterialAlertDialog(
        @StringRes messageResId: Int,
        onClose: () -> Unit
) {
    // The confirm slot is left empty, so OK is the only button. Tapping OK and a dismiss request,
    // such as a tap outside or back, both call onClose, so the caller must hide the dialog there.
    AlertDialog(
            onDismissRequest = onClose,
            confirmButton = { },
            dismissButton = {
                TextButton(onClick = onClose) {
                    Text(
                            text = stringResource(id = R.string.common_ok)
                    )
                }
            },
            text = {
                Text(
                        text = stringResource(messageResId)
                )
            }
    )
}

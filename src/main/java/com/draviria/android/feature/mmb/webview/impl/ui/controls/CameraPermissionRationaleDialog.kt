/*
 * Shows a dialog saying camera access must be allowed in device settings, with one full-width
 * button that opens the app's settings and then closes the dialog. The public composable wires
 * real actions into the stateless Content, which the preview reuses with empty callbacks.
 */
package com.draviria.android.feature.mmb.webview.impl.ui.controls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.draviria.android.feature.mmb.webview.impl.R
import com.draviria.android.shared.utils.extension.openAppSettings
import kiwi.orbit.compose.ui.controls.ButtonLinkPrimary
import kiwi.orbit.compose.ui.controls.Dialog
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun CameraPermissionRationaleDialog(onDismiss: () -> Unit) {
    // LocalContext can only be read during composition, so the context is captured here for the
    // click lambda to use later.
    val context = LocalContext.current
    // Confirm opens settings first, then calls onDismiss so the dialog is gone when the user
    // returns.
    Content(
        onDismiss = onDismiss,
        onConfirm = { context.openAppSettings(); onDismiss() }
    )
}

/**
 * The dismiss callback and three content slots go to Dialog by position, so their order must match
 * its parameters.
 */
@Composable
private fun Content(onDismiss: () -> Unit, onConfirm: () -> Unit) =
    Dialog(
        onDismiss,
        { Text(stringResource(id = R.string.mobile_camera_access_title_allow_in_device_settings)) },
        { Text(stringResource(id = R.string.mobile_camera_access_text_used_for_specific_features)) },
        {
            ButtonLinkPrimary(
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(id = R.string.mobile_camera_access_button_open_settings))
            }
        }
    )

@Preview
@Composable
private fun CameraPermissionRationaleDialogPreview() {
    Content(onDismiss = {}, onConfirm = {})
}

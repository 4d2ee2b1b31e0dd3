/*
 * Shows a blocking unexpected-error dialog that closes only through its full-width OK button. The
 * internal overload wires that button to navigation: it first posts an Ok result for the
 * UnknownError destination, then pops the dialog. The private overload only arranges the picture,
 * title, message and button, and takes just a plain callback.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation.controls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import com.draviria.android.feature.referfriend.impl.R
import com.draviria.android.feature.referfriend.impl.ui.invitation.InvitationDestinations
import com.draviria.navigationcompose.typed.setResult
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Dialog
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun UnknownErrorDialog(navController: NavController) {
    // Navigation is bound here, so the layout overload below needs nothing but a callback.
    UnknownErrorDialog(
        onConfirm = {
            navController.setResult(InvitationDestinations.UnknownError.Result.Ok)
            navController.popBackStack()
        }
    )
}

@Composable
private fun UnknownErrorDialog(onConfirm: () -> Unit) {
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        illustrationComposable = {
            UnknownErrorPicture()
        },
        title = {
            Text(stringResource(R.string.kw_common_unexpected_error_title))
        },
        text = {
            Text(stringResource(R.string.kw_rf_invit_friend_sent_with_error_message))
        },
        confirmButton = {
            ButtonPrimary(
                onClick = onConfirm,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("unknown_error_dialog_confirm_button"),
                content = {
                    Text(stringResource(R.string.kw_common_ok_cta))
                }
            )
        }
    )
}

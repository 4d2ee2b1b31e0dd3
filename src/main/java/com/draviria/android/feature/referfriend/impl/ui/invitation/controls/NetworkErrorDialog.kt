/*
 * Shows a blocking no-internet dialog that closes only through its full-width refresh button. The
 * internal overload turns a press on that button into navigation: it first posts a Reload result
 * through the typed navigation helper, then pops the dialog. The private overload only lays out
 * the illustration, title, message and button, and knows nothing about navigation.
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
internal fun NetworkErrorDialog(navController: NavController) {
    // Wrapping the navigation calls in a lambda keeps the layout overload dependent only on a
    // plain callback.
    NetworkErrorDialog(
        onReload = {
            navController.setResult(InvitationDestinations.NetworkError.Result.Reload)
            navController.popBackStack()
        }
    )
}

@Composable
private fun NetworkErrorDialog(onReload: () -> Unit) {
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        illustrationComposable = {
            NetworkErrorPicture()
        },
        title = {
            Text(stringResource(R.string.kw_common_no_internet_error_title))
        },
        text = {
            Text(stringResource(R.string.kw_common_try_again_error_message))
        },
        confirmButton = {
            ButtonPrimary(
                onClick = onReload,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("network_error_dialog_refresh_button"),
                content = {
                    Text(stringResource(R.string.kw_common_refresh_cta))
                }
            )
        }
    )
}

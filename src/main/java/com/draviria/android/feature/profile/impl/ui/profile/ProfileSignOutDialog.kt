/*
 * Shows a sign-out confirmation dialog as a navigation destination. The public overload gets a
 * ProfileViewModel from Koin and turns the two outcomes into callbacks. Confirming asks the view
 * model to sign out, then pops the back stack. Dismissing only pops it. The internal overload just
 * draws the alert and reports clicks, so it can be tested without navigation or a view model.
 */
package com.draviria.android.feature.profile.impl.ui.profile

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.draviria.android.feature.profile.impl.R
import kiwi.orbit.compose.ui.controls.Text
import org.koin.androidx.compose.koinViewModel

@Composable
fun ProfileSignOutDialog(
    navController: NavController,
    model: ProfileViewModel = koinViewModel()
) {
    ProfileSignOutDialog(
        onConfirm = {
            model.onSignOutConfirmed()
            navController.popBackStack()
        },
        onDismiss = {
            navController.popBackStack()
        })
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ProfileSignOutDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // onDismissRequest shares the No handler, so a back press or outside tap closes the dialog the
    // same way as No.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm, modifier = Modifier.testTag("profile_sign_out_dialog_yes")) {
                Text(stringResource(id = com.draviria.android.shared.base.R.string.common_yes))
            }
        },
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("profile_sign_out_dialog_screen"),
        dismissButton = {
            TextButton(onClick = onDismiss, modifier = Modifier.testTag("profile_sign_out_dialog_no")) {
                Text(stringResource(id = com.draviria.android.shared.base.R.string.common_no))
            }
        },
        text = {
            Text(stringResource(id = R.string.account_log_out_confirmation_message))
        },
    )
}

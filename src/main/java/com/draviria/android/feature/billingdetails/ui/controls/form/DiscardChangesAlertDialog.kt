/*
 * Shows a dialog asking whether unsaved changes should be discarded. The public overload links it
 * to navigation. Each button stores a DiscardChangesResult under "discard_changes_result" in the
 * previous back stack entry's saved state and then pops back, so the earlier screen can read the
 * choice. The internal overload only draws the dialog and takes plain callbacks.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavController
import kiwi.orbit.compose.ui.controls.ButtonCritical
import kiwi.orbit.compose.ui.controls.ButtonLinkCritical
import kiwi.orbit.compose.ui.controls.Dialog
import kiwi.orbit.compose.ui.controls.Text

@Composable
public fun DiscardChangesAlertDialog(navController: NavController) {
    // Result is handed back to the previous screen through its saved state.
    val previousBackStackState = navController.previousBackStackEntry?.savedStateHandle
    // If there is no previous entry, the saved state is null and the result is dropped, but the
    // pop still happens.
    DiscardChangesAlertDialog(
        onConfirm = {
            previousBackStackState?.set(
                "discard_changes_result",
                DiscardChangesResult.Confirm
            )
            navController.popBackStack()
        },
        onCancel = {
            previousBackStackState?.set(
                "discard_changes_result",
                DiscardChangesResult.Cancel
            )
            navController.popBackStack()
        },
    )
}

@Composable
internal fun DiscardChangesAlertDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // onCancel is also the dialog's dismiss handler, so dismissing the dialog counts the same as
    // Keep Editing.
    Dialog(
        onCancel,
        { Text("Discard Changes") },
        { Text("You have unsaved changes. Do you want to discard them?") },
        {
            // The "Close" button confirms the discard, and the test tags let UI tests find each
            // button.
            ButtonCritical(
                modifier = Modifier.fillMaxWidth().testTag("close_button"),
                onClick = onConfirm,
                content = { Text("Close") },
            )
            ButtonLinkCritical(
                modifier = Modifier.fillMaxWidth().testTag("cancel_button"),
                onClick = onCancel,
                content = { Text("Keep Editing") },
            )
        },
        Modifier.testTag("discard_dialog"),
    )
}

/*
 * Asks the user to confirm removing billing details and hands the answer back to the screen that
 * opened the dialog. The navigation-aware overload builds the callbacks: each writes a
 * DeleteConfirmationResult under "delete_confirmation_result" into the previous back stack entry's
 * saved state, reports the choice to the view model, and then pops the dialog. The stateless
 * overload only lays out the texts and buttons and forwards taps to those callbacks.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.draviria.android.feature.billingdetails.ui.R
import kiwi.orbit.compose.ui.controls.ButtonCritical
import kiwi.orbit.compose.ui.controls.ButtonLinkCritical
import kiwi.orbit.compose.ui.controls.Dialog
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun DeleteConfirmationDialog(viewModel: DeleteConfirmationViewModel, navController: NavController) {
    // Null when nothing sits below the dialog on the back stack; the result is then not written,
    // but tracking and the pop still run.
    val previousBackStackState = navController.previousBackStackEntry?.savedStateHandle
    DeleteConfirmationDialog(
        onConfirm = {
            previousBackStackState?.set(
                "delete_confirmation_result",
                DeleteConfirmationResult.Confirm,
            )
            viewModel.onConfirm()
            navController.popBackStack()
        },
        onCancel = {
            viewModel.onDismiss()
            previousBackStackState?.set(
                "delete_confirmation_result",
                DeleteConfirmationResult.Cancel,
            )
            navController.popBackStack()
        },
    )
}

@Composable
internal fun DeleteConfirmationDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // Dismissing the popup without a button counts as a cancel, since it calls onCancel too.
    Dialog(
        dismissPopup = onCancel,
        title = {
            Text(stringResource(R.string.feature_billing_details_remove_dialog_text))
        },
        subtitle = {
            Text(stringResource(R.string.feature_billing_details_remove_dialog_subtext))
        },
        ctaPrimarySlot = {
            ButtonCritical(
                onConfirm,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("delete_confirmation_button"),
                content = {
                    Text(stringResource(R.string.feature_billing_details_remove_dialog_confirm))
                },
            )
        },
        ctaSecondarySlot = {
            ButtonLinkCritical(
                onCancel,
                modifier = Modifier.fillMaxWidth(),
                content = {
                    Text(stringResource(R.string.feature_billing_details_remove_dialog_decline))
                },
            )
        },
    )
}

/*
 * Supplies the texts of the delete confirmation dialog: its title, its warning that the action is
 * irreversible, and the delete and cancel button labels. It also supplies a full-size rendering of
 * DeleteConfirmationDialog. The title and message lambdas have no receiver. The two button labels
 * have a RowScope receiver so they fit a button's content slot.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.billingdetails.ui.R

import kiwi.orbit.compose.ui.controls.Text

@Suppress("MatchingDeclarationName")
object `ComposableSingletons$DeleteConfirmationDialogKt` {
    internal val `lambda-1`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    id = R.string.mobile_saved_billing_delete_billing_details_title
                )
            )
        }

    internal val `lambda-2`: @Composable () -> Unit =
        {
            Text(
                text = stringResource(
                    id = R.string.mobile_saved_billing_delete_billing_details_text_irreversible_action
                )
            )
        }

    internal val `lambda-3`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(
                    id = R.string.mobile_saved_billing_billing_details_button_delete
                )
            )
        }

    /**
     * The cancel label reuses the cancel string from the add-billing-details flow, not a string of
     * its own.
     */
    internal val `lambda-4`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(
                    id = R.string.mobile_saved_billing_add_billing_details_button_cancel
                )
            )
        }

    /**
     * Both arguments are no-op lambdas, so pressing either button does nothing. The Box fills the
     * available size, so the dialog is shown over a whole area.
     */
    internal val `lambda-5`: @Composable () -> Unit =
        {
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                DeleteConfirmationDialog(
                    {}, {}
                )
            }
        }
}

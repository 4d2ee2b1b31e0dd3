/*
 * Holds two reusable composable lambdas for the billing details form screen: a remove icon
 * described with the delete text, and the save label. The save label has a RowScope receiver, the
 * shape of a button's content slot.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.billingdetails.ui.R

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

@Suppress("MatchingDeclarationName")
object `ComposableSingletons$BillingDetailsFormScreenKt` {
    /**
     * The delete string serves as the content description, so accessibility services announce this
     * remove icon as the delete action.
     */
    internal val `lambda-1`: @Composable () -> Unit =
        {
            Icon(
                painter = Icons.Remove,
                contentDescription = stringResource(
                    id = R.string.mobile_saved_billing_billing_details_button_delete
                )
            )
        }

    internal val `lambda-2`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = stringResource(
                    id = R.string.mobile_saved_billing_billing_details_button_save
                )
            )
        }
}

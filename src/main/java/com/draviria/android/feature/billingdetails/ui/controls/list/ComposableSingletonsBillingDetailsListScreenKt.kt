/*
 * Holds fixed composable lambdas for the billing details list screen. There is a title text, two
 * add-billing-details button labels, and two full renderings of BillingDetailsListScreen with
 * empty callbacks. Because they are stored as object fields, each lambda is created once and
 * reused rather than rebuilt on every recomposition.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.billingdetails.ui.R
import com.draviria.android.feature.billingdetails.ui.controls.fakeBillingDetails
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.persistentListOf

object `ComposableSingletons$BillingDetailsListScreenKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.mobile_saved_billing_billing_details_title))
    }

    /**
     * The RowScope receiver lets this label go into a slot that expects row-scoped content.
     */
    internal val lambda_2: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(id = R.string.mobile_saved_billing_billing_details_button_add_billing_details))
    }

    /**
     * Shows the same label as lambda_2 but is kept as its own value.
     */
    internal val lambda_3: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(id = R.string.mobile_saved_billing_billing_details_button_add_billing_details))
    }

    /**
     * Renders the screen with fakeBillingDetails and the add button hidden; every callback is
     * empty, so taps do nothing.
     */
    internal val lambda_4: @Composable () -> Unit = {
        BillingDetailsListScreen(
            billingDetails = fakeBillingDetails,
            isAddButtonVisible = false,
            onAddButtonClick = {},
            onDeleteIndexClick = {},
            onEdit = {},
            onBackClick = {},
        )
    }

    /**
     * Renders the same screen with an empty persistent list, which covers the case with no saved
     * billing details.
     */
    internal val lambda_5: @Composable () -> Unit = {
        BillingDetailsListScreen(
            billingDetails = persistentListOf(),
            isAddButtonVisible = false,
            onAddButtonClick = {},
            onDeleteIndexClick = {},
            onEdit = {},
            onBackClick = {},
        )
    }
}

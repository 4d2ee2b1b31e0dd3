/*
 * Supplies the localized label for the add-billing-details button, as a Text read from this
 * feature's string resources.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.billingdetails.ui.R
import kiwi.orbit.compose.ui.controls.Text

/**
 * The RowScope receiver limits calls to row content, such as a button's body.
 */
@Composable
internal fun RowScope.AddBillingDetailsButtonText() =
    Text(stringResource(R.string.mobile_saved_billing_billing_details_button_add_billing_details))

/*
 * Shows the picker's title as an Orbit Text, with its wording taken from this feature's localized
 * string resources.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.billingdetails.ui.R
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun BillingDetailsPickerTitle() {
    Text(stringResource(R.string.mobile_saved_billing_billing_details_title))
}

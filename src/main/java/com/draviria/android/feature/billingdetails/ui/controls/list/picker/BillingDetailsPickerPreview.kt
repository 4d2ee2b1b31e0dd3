/*
 * Renders the picker screen with the fake billing details, no selected id, no extra state and
 * empty callbacks from this package, so it can be previewed without live data.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

import androidx.compose.runtime.Composable
import com.draviria.android.feature.billingdetails.ui.controls.fakeBillingDetails

@Composable
private fun BillingDetailsPickerPreview() = BillingDetailsPickerScreen(
    fakeBillingDetails,
    null,
    false,
    null,
    ::previewStringCallbackA,
    ::previewActionA,
    ::previewStringCallbackB,
    ::previewBillingDetailsCallbackA,
    ::previewActionB,
    ::previewActionC
)

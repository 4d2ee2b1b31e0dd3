/*
 * Renders the picker screen like the plain preview but with the last fake entry's id selected;
 * last() throws if the fake list is empty.
 */
package com.draviria.android.feature.billingdetails.ui.controls.list.picker

import androidx.compose.runtime.Composable
import com.draviria.android.feature.billingdetails.ui.controls.fakeBillingDetails

@Composable
private fun BillingDetailsPickerSelectedPreview() = BillingDetailsPickerScreen(
    fakeBillingDetails,
    fakeBillingDetails.last().id,
    false,
    null,
    ::previewStringCallbackC,
    ::previewActionD,
    ::previewStringCallbackD,
    ::previewBillingDetailsCallbackB,
    ::previewActionE,
    ::previewActionF
)

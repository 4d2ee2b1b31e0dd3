/*
 * Records which option the user picked in the delete confirmation popup, sending the billing
 * details id to the tracker with isCanceled false for confirm and true for dismiss.
 */
package com.draviria.android.feature.billingdetails.ui.controls.form

import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.ui.tracking.BillingDetailsEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel

internal class DeleteConfirmationViewModel(
    private val billingDetails: BillingDetails,
    private val tracker: BillingDetailsEventTracker,
) : ComposeViewModel() {

    /**
     * Tracking only; nothing is deleted here.
     */
    fun onConfirm() {
        tracker.trackDeletePopupOptionTapped(
            billingDetailsId = billingDetails.id,
            isCanceled = false,
        )
    }

    fun onDismiss() {
        tracker.trackDeletePopupOptionTapped(
            billingDetailsId = billingDetails.id,
            isCanceled = true,
        )
    }
}

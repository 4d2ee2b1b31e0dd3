/*
 * Models the billing-details section on the payment screen: Closed when it is off, Opened.Empty
 * with an add action and validity flag, or Opened.Selected with a summary. Every state has an
 * optional toggle callback, left null for required sections.
 */
package com.draviria.android.payment.model.view

import com.draviria.android.billingdetails.model.ui.BillingDetailsSummaryVisual

sealed class BillingDetailsVisual {
    abstract val onToggleClick: ((Boolean) -> Unit)?

    data class Closed(override val onToggleClick: ((Boolean) -> Unit)?) : BillingDetailsVisual()

    sealed class Opened : BillingDetailsVisual() {
        data class Empty(val onAddClick: () -> Unit,
                         val isValid: Boolean,
                         override val onToggleClick: ((Boolean) -> Unit)?): Opened()

        data class Selected(val billingDetailsVisual: BillingDetailsSummaryVisual,
                            override val onToggleClick: ((Boolean) -> Unit)?): Opened()
    }
}

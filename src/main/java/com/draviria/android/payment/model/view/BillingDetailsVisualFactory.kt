/*
 * Maps SelectedBillingDetails to a BillingDetailsVisual. PaymentInfoValidator decides whether an
 * empty opened section shows as valid, and the saved-details factory builds the summary once
 * details are chosen.
 */
package com.draviria.android.payment.model.view

import com.draviria.android.payment.engine.PaymentBillingDetailsEngine
import com.draviria.android.payment.model.validation.PaymentInfoValidator

class BillingDetailsVisualFactory(private val savedBillingDetailsVisualFactory: com.draviria.android.billingdetails.model.ui.BillingDetailsVisualFactory,
                                  private val paymentInfoValidator: PaymentInfoValidator) {
    fun from(selectedBillingDetails: PaymentBillingDetailsEngine.SelectedBillingDetails,
             isExpanded: Boolean,
             onToggleClick: (Boolean) -> Unit,
             onAddClick: () -> Unit): BillingDetailsVisual {

        val isPersistentToggle = selectedBillingDetails.isRequired
        // A required section gets no toggle callback, so it cannot be switched off.
        val toggleClick = if (isPersistentToggle) null else onToggleClick

        return when {
            (selectedBillingDetails.isRequired || selectedBillingDetails.isEnabled) ->
                when (val billingDetails = selectedBillingDetails.billingDetails) {
                    null -> {
                        val hasError = paymentInfoValidator.validateBillingDetails(selectedBillingDetails).hasError
                        // Since && binds tighter than ||, this reduces to !hasError ||
                        // !isExpanded. For example, collapsed with an error is valid, expanded
                        // with an error is invalid, and any case without an error is valid.
                        val isValid = isPersistentToggle && !hasError || isExpanded && !hasError || !isExpanded
                        BillingDetailsVisual.Opened.Empty(onAddClick,
                                isValid,
                                toggleClick)
                    }

                    else -> BillingDetailsVisual.Opened.Selected(
                            savedBillingDetailsVisualFactory.from(billingDetails, "", false, true, {}, { onAddClick.invoke() }),
                            toggleClick)
                }
            else -> BillingDetailsVisual.Closed(toggleClick)
        }
    }
}

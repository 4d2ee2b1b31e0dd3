/*
 * Validates payment input by collecting card checks and one billing-details check into a single
 * list of FieldValidation results. validate puts card results first, which are empty unless a card
 * gateway has a non-zero applied amount, then appends exactly one billing-details result. That
 * result comes from the flags on SelectedBillingDetails. The tax id goes to CpfIdValidator only
 * for personal details when CPF is enabled.
 */
package com.draviria.android.payment.model.validation

import com.draviria.android.billingdetails.model.logic.BillingDetails
import com.draviria.android.booking.model.logic.steps.FieldValidation
import com.draviria.android.payment.engine.PaymentBillingDetailsEngine
import com.draviria.android.payment.model.logic.PaymentCard
import com.draviria.android.payment.model.logic.method.PaymentMethods
import com.draviria.android.payment.model.logic.method.base.GatewayPaymentMethod
import com.draviria.android.treasury.model.logic.Money

class PaymentInfoValidator(private val cpfIdValidator: CpfIdValidator,
                          private val paymentCardValidator: PaymentCardValidator) {
    fun validate(paymentMethods: PaymentMethods,
                 paymentCard: PaymentCard,
                 selectedBillingDetails: PaymentBillingDetailsEngine.SelectedBillingDetails): List<FieldValidation> {
        return emptyList<FieldValidation>()
                .plus(validatePaymentCard(paymentMethods, paymentCard))
                .plus(validateBillingDetails(selectedBillingDetails))
    }

    fun validateBillingDetails(selectedBillingDetails: PaymentBillingDetailsEngine.SelectedBillingDetails): FieldValidation {
        val billingDetails = selectedBillingDetails.billingDetails

        // Branch order matters: isRequired is tested before isEnabled, so required=true,
        // enabled=true, details=null gives WRONG_VALUE, not EMPTY.
        return when {
            selectedBillingDetails.isRequired && billingDetails == null ->
                FieldValidation(FieldValidation.FieldName.BILLING_DETAILS, FieldValidation.Type.WRONG_VALUE)
            selectedBillingDetails.isEnabled && billingDetails == null ->
                FieldValidation(FieldValidation.FieldName.BILLING_DETAILS, FieldValidation.Type.EMPTY)
            // Company details, or CPF disabled, fall to NO_ERROR, as does null details with
            // neither flag set.
            selectedBillingDetails.isCpfEnabled && billingDetails is BillingDetails.PersonalBillingDetails ->
                cpfIdValidator.validate(billingDetails.taxId)
            else -> FieldValidation(FieldValidation.FieldName.BILLING_DETAILS, FieldValidation.Type.NO_ERROR)
        }
    }

    private fun validatePaymentCard(paymentMethods: PaymentMethods, paymentCard: PaymentCard) : List<FieldValidation> {
        val appliedGateway = paymentMethods.appliedGateway

        // A card gateway covering Money.zero skips card validation entirely.
        return if (appliedGateway is GatewayPaymentMethod.CardPaymentMethod
                && appliedGateway.applied != Money.zero) {
            paymentCardValidator.validate(paymentCard)
        } else emptyList()
    }
}

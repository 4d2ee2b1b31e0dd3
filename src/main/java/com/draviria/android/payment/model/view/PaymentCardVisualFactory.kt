/*
 * Turns a PaymentCard into the PaymentCardVisual that a form shows. from runs the validator once,
 * may drop the empty-field results, and passes that one filtered list to a helper for each field.
 * Each helper pairs the card's raw value with an error text it finds in the list by field name.
 * The currency warning is built by its own factory from the provider and the currency validation.
 */
package com.draviria.android.payment.model.view

import com.draviria.android.booking.model.logic.steps.FieldValidation
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.payment.model.logic.CardProviderType
import com.draviria.android.payment.model.logic.PaymentCard
import com.draviria.android.payment.model.validation.PaymentCardValidator
import com.skypicker.main.R

class PaymentCardVisualFactory(
    private val cardCurrencyWarningVisualFactory: CardCurrencyWarningVisualFactory,
    private val paymentCardValidator: PaymentCardValidator,
    private val resources: ResourcesHelper
) {

    fun from(paymentCard: PaymentCard, includeEmpty: Boolean, onOpenSettingsClick: () -> Unit): PaymentCardVisual {

        // When includeEmpty is false, validations that report isEmpty are dropped, so those
        // fields get an empty error text.
        val validations = paymentCardValidator.validate(paymentCard)
            .filter { validation -> includeEmpty || !validation.isEmpty }

        return PaymentCardVisual(
            cardCurrencyWarningVisualFactory.from(
                paymentCard.provider,
                validations.find { it.fieldName == FieldValidation.FieldName.CREDIT_CARD_CURRENCY },
                onOpenSettingsClick
            ),
            number = getNumber(paymentCard, validations),
            securityCode = getSecurityCode(paymentCard, validations),
            expiration = getExpiration(paymentCard.expiration, validations),
            holder = getHolder(paymentCard, validations)
        )
    }

    private fun getHolder(card: PaymentCard, list: List<FieldValidation>): PaymentCardVisual.Holder =
        PaymentCardVisual.Holder(card.holder, list.getErrorMessage(FieldValidation.FieldName.CREDIT_CARD_HOLDER))

    /**
     * Unlike the other fields, a null security code becomes an empty string here, so the view
     * never gets null for it.
     */
    private fun getSecurityCode(card: PaymentCard, list: List<FieldValidation>): PaymentCardVisual.SecurityCode =
        PaymentCardVisual.SecurityCode(card.securityCode ?: "", list.getErrorMessage(FieldValidation.FieldName.CREDIT_CARD_CVC))

    /**
     * A provider whose type is not NONE but which is disabled gets a not-supported message that
     * names it, and that message replaces any validator error; a null provider or any other
     * provider falls back to the CREDIT_CARD_NUMBER validation.
     */
    private fun getNumber(card: PaymentCard, list: List<FieldValidation>): PaymentCardVisual.Number {
        val errorMessage =
            card.provider?.let { provider ->
                when {
                    provider.type != CardProviderType.NONE && !provider.isEnabled ->
                        resources.getString(R.string.mobile_payment_label_card_not_supported, provider.name)
                    else -> list.getErrorMessage(FieldValidation.FieldName.CREDIT_CARD_NUMBER)
                }
            } ?: list.getErrorMessage(FieldValidation.FieldName.CREDIT_CARD_NUMBER)
        return PaymentCardVisual.Number(card.number?.toString(), errorMessage)
    }

    /**
     * The month is padded to two digits and the year is cut to its last two, so month 3 gives "03"
     * and year 1234 gives "34"; null values stay null.
     */
    private fun getExpiration(expiration: PaymentCard.Expiration, list: List<FieldValidation>): PaymentCardVisual.Expiration = PaymentCardVisual.Expiration(
        PaymentCardVisual.Expiration.Month(
            value = expiration.month?.toString()?.padStart(2, '0'),
            error = list.getErrorMessage(FieldValidation.FieldName.CREDIT_CARD_EXPIRATION_MONTH)
        ),
        PaymentCardVisual.Expiration.Year(
            value = expiration.year?.toString()?.takeLast(2),
            error = list.getErrorMessage(FieldValidation.FieldName.CREDIT_CARD_EXPIRATION_YEAR)
        )
    )

    /**
     * Only the first validation with the given field name counts; a missing validation, a null
     * defaultViewError or the resource id 0 each give an empty string.
     */
    private fun List<FieldValidation>.getErrorMessage(name: FieldValidation.FieldName): String {
        val viewError = find { it.fieldName == name }?.defaultViewError

        return if (viewError != null && viewError != 0) {
            resources.getString(viewError)
        } else {
            ""
        }
    }
}

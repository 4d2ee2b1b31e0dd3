/*
 * Immutable view state for a payment card form: each input field holds its current text, which may
 * be null, and an error text that is empty when there is nothing to show.
 */
package com.draviria.android.payment.model.view

data class PaymentCardVisual(
    val cardCurrencyWarningVisual: CardCurrencyWarningVisual,
    val number: Number,
    val expiration: Expiration,
    val holder: Holder,
    val securityCode: SecurityCode
) {
    data class Number(
        val value: String?,
        val error: String
    )

    data class Expiration(
        val month: Month,
        val year: Year
    ) {

        data class Month(
            val value: String?,
            val error: String
        )

        data class Year(
            val value: String?,
            val error: String
        )
    }

    data class SecurityCode(
        val value: String?,
        val error: String
    )

    data class Holder(
        val value: String?,
        val error: String
    )
}

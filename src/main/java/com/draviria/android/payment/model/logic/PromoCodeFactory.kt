/*
 * Builds the next PromoCode from a server response, carrying over the user's validation email from
 * the previous one. It then lets client-side checks override the server status, testing the email
 * before the price threshold, so when both fail the message is EMAIL_IS_INVALID.
 */
package com.draviria.android.payment.model.logic

import com.draviria.android.payment.model.network.PromoCodeResponse
import com.draviria.android.treasury.model.logic.Money

class PromoCodeFactory {

    fun from(response: PromoCodeResponse?, amountToPay: Money, previousPromoCode: PromoCode): PromoCode {
        // A missing response becomes an error that drops every field of the previous code,
        // including its validation email.
        if (response == null) {
            return PromoCode(message = PromoCode.Message.DOES_NOT_EXIST, status = PromoCode.Status.ERROR, isPresent = true)
        }

        return previousPromoCode
            .copy(
                code = response.code ?: "",
                threshold = response.priceThreshold ?: 0.0,
                message = response.message,
                status = response.status,
                amount = Money.from(response.amount ?: 0.0),
                email = PromoCode.Email(response.email ?: "", previousPromoCode.email.validationEmail)
            )
            .setStatus(response, amountToPay)
    }

    private fun PromoCode.setStatus(response: PromoCodeResponse, money: Money) =
        when {
            isEmailRequiredAndInvalid(response, email.validationEmail) -> {
                copy(
                    message = PromoCode.Message.EMAIL_IS_INVALID,
                    status = PromoCode.Status.ERROR
                )
            }
            // Example: paying 50.0 against a threshold of 60.0 fails here; a null threshold counts
            // as 0.0, so any non-negative amount passes.
            isPriceExceedThreshold(response, money).not() -> {
                copy(
                    message = PromoCode.Message.THRESHOLD_IS_NOT_REACHED,
                    status = PromoCode.Status.ERROR
                )
            }
            else -> {
                copy(
                    status = response.status
                )
            }
        }

    /**
     * A blank server email means no email is required; otherwise the match ignores case.
     */
    private fun isEmailRequiredAndInvalid(response: PromoCodeResponse, validationEmail: String) =
        !response.email.isNullOrBlank() && !response.email.equals(validationEmail, true)

    private fun isPriceExceedThreshold(response: PromoCodeResponse, money: Money) =
        money >= Money.from(response.priceThreshold ?: 0.0)

}

/*
 * Builds the PaymentErrorVisual shown after a payment confirmation response. from picks one of
 * three outcomes: no errors, the server's own errors mapped one to one, or a single general error.
 * The general error's recommendation is a bulleted list built from fixed string resources.
 */
package com.draviria.android.payment.model.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.StringRes
import com.draviria.android.booking.model.bookflight.network.ConfirmPaymentResponse
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.ui.ImprovedBulletSpan
import com.skypicker.main.R

class PaymentErrorVisualFactory(
    private val resourcesHelper: ResourcesHelper
) {

    /**
     * No errors and no general flag give an empty list. Without the flag, errors that all carry
     * both messages are shown as sent. A general flag, or any error missing either message, falls
     * back to the general error.
     */
    fun from(respondErrors: List<ConfirmPaymentResponse.Errors>, generalError: Boolean): PaymentErrorVisual {
        return when {
            respondErrors.isEmpty() && generalError.not() -> PaymentErrorVisual()
            generalError.not() && isErrorsEmptyOrInvalid(respondErrors).not() -> {
                PaymentErrorVisual(errorsList = getErrorsList(respondErrors))
            }
            else -> PaymentErrorVisual(errorsList = getGeneralErrorMessage())
        }
    }

    private fun isErrorsEmptyOrInvalid(errors: List<ConfirmPaymentResponse.Errors>): Boolean =
        errors.isEmpty() || errors.any {
            it.recommendationMessage == null || it.errorMessage == null }

    private fun getGeneralErrorMessage(): List<PaymentErrorVisual.Error> {
        return listOf(
            PaymentErrorVisual.Error(
                resourcesHelper.getString(R.string.mobile_payment_errors_general_title),
                getGeneralErrorMessageText()
            )
        )
    }

    private fun getErrorsList(errors: List<ConfirmPaymentResponse.Errors>): List<PaymentErrorVisual.Error> {
        return errors.map {
            PaymentErrorVisual.Error(
                errorMessage = it.errorMessage?.value ?: "",
                recommendationMessage = SpannableStringBuilder().append(it.recommendationMessage?.value ?: "")
            )
        }
    }

    /**
     * Each recommendation is appended with its own bullet span in dark red, sized from dp values
     * converted to pixels; SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended
     * after it.
     */
    private fun getGeneralErrorMessageText(): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()
        GENERAL_ERRORS_RECOMMENDATION.forEachIndexed { index, error ->
            stringBuilder.append(
                getTextFromRecommendationMessage(error, index),
                ImprovedBulletSpan(
                    resourcesHelper.dpToPx(3).toInt(),
                    resourcesHelper.dpToPx(12).toInt(),
                    resourcesHelper.getColor(R.color.red_dark)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return stringBuilder
    }

    private fun getTextFromRecommendationMessage(@StringRes errorResId: Int, index: Int): String {
        val errorString: String = resourcesHelper.getString(errorResId)
        // A newline ends every item but the last, so each bullet sits on its own line with no
        // blank line after the list; with seven items, indexes 0 to 5 get "\n" and index 6 does
        // not.
        val postfixToHide = if (index == GENERAL_ERRORS_RECOMMENDATION.lastIndex) "" else "\n"
        return "$errorString$postfixToHide"
    }

    companion object {
        /**
         * The order of this list is the order in which the bullets appear.
         */
        private val GENERAL_ERRORS_RECOMMENDATION =
            listOf(
                R.string.mobile_payment_errors_general_double_check,
                R.string.mobile_payment_errors_general_contact_bank,
                R.string.mobile_payment_errors_general_enough_money,
                R.string.mobile_payment_errors_general_check_limit,
                R.string.mobile_payment_errors_general_another_payment_method,
                R.string.mobile_payment_errors_general_different_currency,
                R.string.mobile_payment_errors_general_try_later
            )
    }
}

/*
 * Payment error view state: message and styled recommendation pairs, empty by default.
 */
package com.draviria.android.payment.model.view

import android.text.SpannableStringBuilder

data class PaymentErrorVisual(
    val errorsList: List<Error> = emptyList()
) {
    data class Error(
        val errorMessage: String,
        val recommendationMessage: SpannableStringBuilder
    )
}

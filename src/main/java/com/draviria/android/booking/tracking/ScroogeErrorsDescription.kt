/*
 * Turns a payment confirmation error into one line listing the category, description and
 * recommendation of its scroogeError, usable anywhere a function is expected.
 */
package com.draviria.android.booking.tracking

import com.draviria.android.booking.model.bookflight.network.ConfirmPaymentResponse

internal object ScroogeErrorsDescription : (ConfirmPaymentResponse.Errors) -> String {
    override fun invoke(it: ConfirmPaymentResponse.Errors) = buildString {
        append("category: ")
        append(it.scroogeError?.category ?: "no category")
        append(", ")
        append("description: ")
        // Unlike category, which falls back to "no category", a missing description or
        // recommendation is written as the text "null".
        append(it.scroogeError?.description)
        append(", ")
        append("recommendation: ")
        append(it.scroogeError?.recommendation)
    }
}

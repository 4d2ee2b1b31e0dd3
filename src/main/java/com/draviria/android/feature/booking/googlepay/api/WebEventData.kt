/*
 * Flattens a GooglePayPaymentResult into a plain status string, integer code and nullable result
 * string, through a secondary constructor that applies three private mappers.
 */
package com.draviria.android.feature.booking.googlepay.api

data class WebEventData(
    val status: String,
    val code: Int,
    val result: String?
) {

    constructor(googlePayPaymentResult: GooglePayPaymentResult) : this(
        status = googlePayPaymentResult.statusOf(),
        code = googlePayPaymentResult.codeOf(),
        result = googlePayPaymentResult.resultOf()
    )

    companion object {
        private fun GooglePayPaymentResult.statusOf() =
            when (this) {
                GooglePayPaymentResult.Canceled -> "cancel"
                is GooglePayPaymentResult.Error -> "failed"
                is GooglePayPaymentResult.Success -> "success"
            }

        // Canceled and Success both give 0, so the code carries meaning only alongside the status
        // "failed".
        private fun GooglePayPaymentResult.codeOf() =
            when (this) {
                GooglePayPaymentResult.Canceled -> 0
                is GooglePayPaymentResult.Error -> this.statusCode
                is GooglePayPaymentResult.Success -> 0
            }

        // Only Success yields a result, the json of its payment result; the other cases give null.
        private fun GooglePayPaymentResult.resultOf() =
            when (this) {
                GooglePayPaymentResult.Canceled -> null
                is GooglePayPaymentResult.Error -> null
                is GooglePayPaymentResult.Success -> this.result.json
            }
    }
}

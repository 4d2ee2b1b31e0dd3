/*
 * Three possible outcomes of a Google Pay request, each of which can be wrapped as WebEventData
 * through asWebEventData.
 */
package com.draviria.android.feature.booking.googlepay.api

sealed interface GooglePayPaymentResult {

    data class Success(val result: TokenizationResult) : GooglePayPaymentResult
    data object Canceled : GooglePayPaymentResult
    data class Error(val statusCode: Int) : GooglePayPaymentResult

    fun asWebEventData() = WebEventData(this)
}

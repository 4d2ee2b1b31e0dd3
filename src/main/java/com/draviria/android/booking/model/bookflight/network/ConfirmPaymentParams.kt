/*
 * Defines the JSON request body for confirming a booking payment, built with Moshi generated
 * adapters. Card details are nested as PaymentDetails, and the 3-D Secure risk data reuses the
 * type from CardTokenizationResponse.
 */
package com.draviria.android.booking.model.bookflight.network

import com.draviria.android.payment.model.network.CardTokenizationResponse
import com.serjltt.moshi.adapters.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmPaymentParams(
    val sandbox: Boolean,
    @Json(name = "booking_id") var bookingId: String?,
    @Json(name = "threeds_attributes") val threeDsAttributes: CardTokenizationResponse.RiskAssessment?,
    @Json(name = "transaction_id") var transactionId: String? = null,
    var paymentMethodToken: String? = null,
    var paymentToken: String? = null,
    @Json(name = "payment_details") var paymentDetails: PaymentDetails? = null,
    @Json(name = "order_id") var orderId: String? = bookingId,
    @Json(name = "after_challenge") var afterChallenge: Boolean = false,
    @Json(name = "challenge_result") var challengeResult: String? = null,
    var language: String? = null
) {
    @JsonClass(generateAdapter = true)
    data class PaymentDetails(
        @SerializeNulls val status: CardTokenizationResponse.Status?,
        @SerializeNulls val token: String?,
        @Json(name = "encrypted_cvv") @SerializeNulls val encryptedCvv: String?,
        @Json(name = "bin_number") @SerializeNulls val binNumber: String?,
        @Json(name = "last_4_digits") @SerializeNulls val last4Digits: String?,
        @Json(name = "holder_name") @SerializeNulls val holderName: String?,
        @SerializeNulls val expiration: String?,
        @SerializeNulls val vendor: String?,
        @SerializeNulls val issuer: String?,
        @Json(name = "country_code") @SerializeNulls val countryCode: String?,
        @SerializeNulls val level: String?,
        @Json(name = "pass_luhn_validation") @SerializeNulls val passLuhnValidation: Boolean?,
        @Json(name = "card_type") @SerializeNulls val cardType: String?,
        @Json(name = "payment_type") val paymentType: String = DEFAULT_PAYMENT_TYPE
    ) {
        companion object {
            /**
             * Used whenever the caller passes no paymentType.
             */
            private const val DEFAULT_PAYMENT_TYPE = "credit_card"
        }
    }
}

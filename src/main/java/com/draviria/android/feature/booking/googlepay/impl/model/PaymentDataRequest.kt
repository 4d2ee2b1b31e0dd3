/*
 * Serializable model of a payment data request; constructor defaults supply API version 2.0 and
 * merchant details, so callers pass only the allowed payment methods and transaction info.
 */
package com.draviria.android.feature.booking.googlepay.impl.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentDataRequest(
    val apiVersion: Int = 2,
    val apiVersionMinor: Int = 0,
    val allowedPaymentMethods: List<AllowedPaymentMethods>,
    val transactionInfo: TransactionInfo,
    val merchantInfo: MerchantInfo = MerchantInfo()
) {

    @Serializable
    data class MerchantInfo(
        val merchantName: String = "Example Travel Ltd.",
        val merchantId: String = "YOUR_MERCHANT_ID"
    )

    /**
     * The price is held as a String, so callers must format the amount themselves;
     * totalPriceStatus defaults to FINAL.
     */
    @Serializable
    data class TransactionInfo(
        val totalPrice: String,
        val totalPriceStatus: String = "FINAL",
        val countryCode: String,
        val currencyCode: String
    )
}

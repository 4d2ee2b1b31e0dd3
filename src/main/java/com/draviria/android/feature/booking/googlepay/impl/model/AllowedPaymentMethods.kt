/*
 * Serializable models of one accepted card payment method, holding its card networks,
 * authentication methods and an optional tokenization specification naming a gateway and merchant
 * identifier.
 */
package com.draviria.android.feature.booking.googlepay.impl.model

import kotlinx.serialization.Serializable

/**
 * tokenizationSpecification is nullable but has no default, so callers must pass it explicitly,
 * even as null.
 */
@Serializable
data class AllowedPaymentMethods(
    val type: String = "CARD",
    val tokenizationSpecification: TokenizationSpecification?,
    val parameters: Parameters
) {
    @Serializable
    data class Parameters(
        val allowedCardNetworks: List<String>,
        val allowedAuthMethods: List<String>
    )

    /**
     * Every field has a default, so a no-argument instance already carries the gateway type and
     * gateway parameters.
     */
    @Serializable
    data class TokenizationSpecification(
        val type: String = "PAYMENT_GATEWAY",
        val parameters: Parameters = Parameters()
    ) {
        @Serializable
        data class Parameters(
            val gateway: String = "ixopay",
            val gatewayMerchantId: String = "YOUR_GATEWAY_MERCHANT_ID"
        )
    }
}
